/*
 * Models one side of a physical sheet: it links back to its owning sheet, takes its side from the
 * side template, and keeps its own page list. addPhysicalPage writes each page both here and into
 * the sheet's combined list; equality and hashing go by object identity.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.afp.SheetSides;

import java.util.ArrayList;
import java.util.List;

public class PhysicalSheetSide
{
    private final PhysicalSheet phySheet;
    
    private final SheetSideTemplate sheetSideTemplate;
    
    private List<PhysicalPage> phyPages = new ArrayList<PhysicalPage> (3);

    public PhysicalSheetSide (PhysicalSheet phySheet, SheetSideTemplate sheetSideTemplate)
    {
        this.phySheet = phySheet;
        this.sheetSideTemplate = sheetSideTemplate;
    }
    
    public SheetSideTemplate getSheetSideTemplate ()
    {
        return sheetSideTemplate;
    }
    
    public List<PhysicalPage> getPhysicalPages ()
    {
        return phyPages;
    }
    
    /**
     * Replaces the list outright; unlike addPhysicalPage, it leaves the owning sheet's page list
     * untouched.
     */
    public void setPhysicalPages (List<PhysicalPage> physicalPages)
    {
        phyPages = physicalPages;
    }

    /**
     * The second call keeps the sheet-wide list in step with this one; phySheet must be non-null,
     * or this throws NullPointerException.
     */
    public void addPhysicalPage (PhysicalPage phyPage)
    {
        phyPages.add(phyPage);
        phySheet.addPhysicalPage(phyPage);
    }

    public PhysicalSheet getPhysicalSheet ()
    {
        return phySheet;
    }
    
    public SheetSides getSheetSide ()
    {
        return sheetSideTemplate.getSheetSide();
    }

    @Override
    public int hashCode()
    {
        return System.identityHashCode(this);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        return false;
    }
}
