/*
 * Defines a repeated data group labelled "Dat1040RG", sized by the variable
 * "CMRTag1040FieldLength" and holding one offset tiling field. The shared INSTANCE registers that
 * child in constitute and creates DataRG nodes in instantiate.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.fields.OffsetTilingTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

public class Data1040RGTpl extends RichRecordTpl
{
    public static final Data1040RGTpl INSTANCE = new Data1040RGTpl();

    public Data1040RGTpl()
    {
        // No title is passed, and the length is taken from an expression over the named variable
        // instead of a fixed constant.
        super("Dat1040RG", null, Icons.REPETITION.getImage(), new LengthExpressionTpl(new VariableExTpl("CMRTag1040FieldLength")));

        setDecorator(ItalicDecorator.INSTANCE);
    }

    public void constitute()
    {
        addElementTemplate(OffsetTilingTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent)
    {
        return new DataRG(parent, this);
    }
}
