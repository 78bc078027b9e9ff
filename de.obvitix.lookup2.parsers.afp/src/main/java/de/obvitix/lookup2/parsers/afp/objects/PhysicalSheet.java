/*
 * Models one physical sheet as its sheet template, one PhysicalSheetSide per side held in an enum
 * map, and a flat list of pages. Pages reach that list when PhysicalSheetSide.addPhysicalPage
 * calls the package-private addPhysicalPage here, so the list holds pages from every side in the
 * order they were added that way. Equality and hashing go by object identity.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.afp.SheetSides;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

public class PhysicalSheet
{
    private final SheetTemplate sheetTemplate;
    
    /**
     * Keyed by side; addSheetSide replaces any side already stored under the same key.
     */
    private EnumMap<SheetSides, PhysicalSheetSide> sheetSides = new EnumMap<SheetSides, PhysicalSheetSide> (SheetSides.class);
    
    private List<PhysicalPage> phyPages = new ArrayList<PhysicalPage> (5);

    public PhysicalSheet (final ModcaDOM parent, SheetTemplate sheetTemplate)
    {
        this.sheetTemplate = sheetTemplate;
    }

    public EnumMap<SheetSides, PhysicalSheetSide> getSheetSides ()
    {
        return sheetSides;
    }
    
    public PhysicalSheetSide getSheetSide (SheetSides sheetSide)
    {
        return sheetSides.get(sheetSide);
    }
    
    public void addSheetSide (SheetSides sheetSide, PhysicalSheetSide side)
    {
        sheetSides.put(sheetSide, side);
    }
    
    public List<PhysicalPage> getPhysicalPages ()
    {
        return phyPages;
    }
    
    /**
     * Package-private, so only classes in this package, such as PhysicalSheetSide, feed the
     * sheet-wide list.
     */
    void addPhysicalPage (PhysicalPage phyPage)
    {
        phyPages.add(phyPage);
    }
    
    public SheetTemplate getSheetTemplate ()
    {
        return sheetTemplate;
    }

    /**
     * Identity hash matches identity equals, so two sheets with equal contents still count as
     * different set or map keys.
     */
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
