/*
 * Declares a repeated data group labelled "Dat1050RG" with a fixed length, holding one device grey
 * level field. constitute registers that child, and instantiate creates a DataRG node.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.fields.DeviceGreyLevelTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class Data1050RGTpl extends RichRecordTpl
{
    public static final Data1050RGTpl INSTANCE = new Data1050RGTpl();

    public Data1050RGTpl()
    {
        // Uses the fixed-length constant LENGTH_1, where the variable-sized groups such as
        // Dat1040RG use a length expression.
        super("Dat1050RG", null, Icons.REPETITION.getImage(), FixedLengthTpl.LENGTH_1);

        setDecorator(ItalicDecorator.INSTANCE);
    }

    public void constitute()
    {
        addElementTemplate(DeviceGreyLevelTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent)
    {
        return new DataRG(parent, this);
    }
}
