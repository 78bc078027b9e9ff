/*
 * Describes a repeated data group labelled "Dat1065RG" with the fixed length LENGTH_1, holding one
 * raster direction field. constitute registers that child, and instantiate creates a DataRG node.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.fields.RasterDirectionTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class Data1065RGTpl extends RichRecordTpl
{
    public static final Data1065RGTpl INSTANCE = new Data1065RGTpl();

    public Data1065RGTpl()
    {
        super("Dat1065RG", null, Icons.REPETITION.getImage(), FixedLengthTpl.LENGTH_1);

        setDecorator(ItalicDecorator.INSTANCE);
    }

    public void constitute()
    {
        addElementTemplate(RasterDirectionTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent)
    {
        // Returns the same DataRG class as every RG template in this set, so what sets this group
        // apart travels with the template passed as this.
        return new DataRG(parent, this);
    }
}
