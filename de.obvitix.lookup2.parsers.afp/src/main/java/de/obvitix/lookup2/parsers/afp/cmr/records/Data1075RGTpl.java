/*
 * Sets up a repeated data group labelled "Dat1075RG", sized by the variable
 * "CMRTag1075FieldLength" and holding one threshold value. constitute registers that child, and
 * instantiate creates a DataRG node.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.fields.ThresholdValueTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

public class Data1075RGTpl extends RichRecordTpl
{
    public static final Data1075RGTpl INSTANCE = new Data1075RGTpl();

    public Data1075RGTpl()
    {
        // Shares ThresholdValueTpl with Dat1080RG; the label and the length variable named here
        // are what differ between the two.
        super("Dat1075RG", null, Icons.REPETITION.getImage(), new LengthExpressionTpl(new VariableExTpl("CMRTag1075FieldLength")));

        setDecorator(ItalicDecorator.INSTANCE);
    }

    public void constitute()
    {
        addElementTemplate(ThresholdValueTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent)
    {
        return new DataRG(parent, this);
    }
}
