/*
 * Represents one rule drawn in presentation text as an immutable leaf holding position,
 * orientation, length and an optional width. getPropertiesTableData formats these for the
 * properties table in the AFP measurement unit chosen on the parser factory stored in the global
 * context, and always shows the width in PEL.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.common.units.Length;
import de.obvitix.common.units.Point;
import de.obvitix.common.units.Units;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.Orientations;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.objects.AbstractDOMObject;
import de.obvitix.lookup2.parsers.impl.objects.PropertiesTableEntry;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;

public class PresentationTextRule extends AbstractDOMObject implements IPresentationTextContent
{
    /**
     * A single formatter shared by all rules, using the default locale's separators and always one
     * or two fraction digits: 3 prints as 3.0 and 1.236 as 1.24.
     */
    private static final NumberFormat NF = NumberFormat.getNumberInstance();
    
    static
    {
        NF.setMinimumFractionDigits(1);
        NF.setMaximumFractionDigits(2);
    }
   
    private final Point position;
    private final Orientations orientation;
    private final Length length;
    private final Length width;
    
    public PresentationTextRule(L2DOMObject parent, L2ParentElement startElement,
            Point position, Orientations orientation, Length length, Length width)
    {
        super(parent, null, startElement);
        this.position = position;
        this.orientation = orientation;
        this.length = length;
        this.width = width;
    }

    @Override
    public String getType()
    {
        return "Rule";
    }

    @Override
    public String getLabel()
    {
        return getType();
    }

    @Override
    public boolean hasChildren()
    {
        return false;
    }

    @Override
    public List<L2DOMObject> getChildren()
    {
        return Collections.emptyList();
    }

    public boolean hasTreeChildren()
    {
        return hasChildren();
    }

    public List<L2DOMObject> getTreeChildren()
    {
        return getChildren();
    }

    public Point getPosition()
    {
        return position;
    }

    public Orientations getOrientation()
    {
        return orientation;
    }

    public Length getLength()
    {
        return length;
    }

    public Length getWidth()
    {
        return width;
    }

    @Override
    public PropertiesTableEntry getPropertiesTableData()
    {
        AFPParserFactory factory = (AFPParserFactory) getGlobalContextVariable(L2ParserFactory.class);
        Units favUnit = factory.getAfpMeasurementUnit();
        // Without a preferred unit no entry is built, and callers get null.
        if (favUnit == null)
            return null;
        
        // The label reads "Rule (Pos = x / y unit)". The details give the orientation and the
        // length in the preferred unit, then the width in PEL only when width is non-null. For
        // example, a position of 1 by 2 inches shown in inches gives Pos = 1.0 / 2.0, followed by
        // the unit's presentation text.
        return new PropertiesTableEntry(null,
                getType() + " (Pos = " + NF.format(position.getX(favUnit)) + " / "
                        + NF.format(position.getY(favUnit)) + " " + favUnit.getPresentation() + ")",
                Messages.getString("PROPERTIES_TABLE_ENTRY_ORIENTATION") + " = " + orientationToString(orientation) + ", "
                        + Messages.getString("PROPERTIES_TABLE_ENTRY_LENGTH") + " = "
                        + NF.format(length.getDouble(favUnit)) + " " + favUnit.getPresentation()
                        + (width != null
                                ? ", " + Messages.getString("PROPERTIES_TABLE_ENTRY_WIDTH") + " = "
                                        + NF.format(width.getDouble(Units.PEL)) + " " + Units.PEL.getPresentation()
                                : ""),
                getStartElement());
    }

    /**
     * Maps the four orientations to the localized direction words right, down, left and up. Any
     * other value falls back to right, while a null orientation makes the switch throw
     * NullPointerException.
     */
    private String orientationToString(Orientations orientation)
    {
        switch (orientation)
        {
            case O000:
                return Messages.getString("PROPERTIES_TABLE_ENTRY_ORIENTATION_RIGHT");
            case O090:
                return Messages.getString("PROPERTIES_TABLE_ENTRY_ORIENTATION_DOWN");
            case O180:
                return Messages.getString("PROPERTIES_TABLE_ENTRY_ORIENTATION_LEFT");
            case O270:
                return Messages.getString("PROPERTIES_TABLE_ENTRY_ORIENTATION_UP");
            default:
                return Messages.getString("PROPERTIES_TABLE_ENTRY_ORIENTATION_RIGHT");
        }
    }
}
