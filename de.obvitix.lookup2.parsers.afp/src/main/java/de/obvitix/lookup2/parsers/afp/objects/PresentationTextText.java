/*
 * Represents one run of presentation text as an immutable leaf holding its position, text
 * orientation, local font identifier and the text itself, and turns them into a properties table
 * entry.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.common.units.Point;
import de.obvitix.common.units.Units;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.Orientations;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.objects.AbstractDOMObject;
import de.obvitix.lookup2.parsers.impl.objects.PropertiesTableEntry;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;

public class PresentationTextText extends AbstractDOMObject implements IPresentationTextContent
{
    /**
     * Same formatting as for rules, with one or two fraction digits: 0.5 prints as 0.5 and 2 as
     * 2.0.
     */
    private static final NumberFormat NF = NumberFormat.getNumberInstance();
    
    static
    {
        NF.setMinimumFractionDigits(1);
        NF.setMaximumFractionDigits(2);
    }
    
    private final Point position;
    private final Orientations textOrient;
    private final long fontId;
    private final String text;
    
    public PresentationTextText(L2DOMObject parent, L2ParentElement startElement,
            Point position, Orientations textOrient, long fontId, String text)
    {
        super(parent, null, startElement);
        this.position = position;
        this.textOrient = textOrient;
        this.fontId = fontId;
        this.text = text;
    }

    @Override
    public String getType()
    {
        return "Text";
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

    public Orientations getTextOrient()
    {
        return textOrient;
    }

    public long getFontId()
    {
        return fontId;
    }

    public String getText()
    {
        return text;
    }

    @Override
    public PropertiesTableEntry getPropertiesTableData()
    {
        AFPParserFactory factory = (AFPParserFactory) getGlobalContextVariable(L2ParserFactory.class);
        // The preferred unit is used directly, so the factory must supply a non-null one here. The
        // label reads "Text (Pos = x / y unit, Font = id)", and the detail column is the text
        // itself.
        Units favUnit = factory.getAfpMeasurementUnit();
        
        return new PropertiesTableEntry(null,
                getType() + " (Pos = " + NF.format(position.getX(favUnit)) + " / "
                        + NF.format(position.getY(favUnit)) + " " + favUnit.getPresentation() + ", Font = " + fontId + ")",
                text, getStartElement());
    }
}
