/*
 * Defines a repeated data group labelled "Dat1060RG" with the fixed length LENGTH_2, holding a row
 * field followed by a column field. instantiate creates a DataRG node under the given parent.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.fields.ColumnTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.RowTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class Data1060RGTpl extends RichRecordTpl
{
    public static final Data1060RGTpl INSTANCE = new Data1060RGTpl();

    public Data1060RGTpl()
    {
        super("Dat1060RG", null, Icons.REPETITION.getImage(), FixedLengthTpl.LENGTH_2);

        setDecorator(ItalicDecorator.INSTANCE);
    }

    public void constitute()
    {
        // Row is registered before column, so swapping these two calls changes the order of the
        // children in this template.
        addElementTemplate(RowTpl.INSTANCE);
        addElementTemplate(ColumnTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent)
    {
        return new DataRG(parent, this);
    }
}
