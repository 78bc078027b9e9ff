/*
 * Describes a repeated data group labelled "Dat1045RG", whose length comes from the variable
 * "CMRTag1045FieldLength" and whose single child is a threshold array value. constitute registers
 * that child, and instantiate creates a DataRG node under the given parent.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.fields.ThresholdArrayValueTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

public class Data1045RGTpl extends RichRecordTpl
{
    public static final Data1045RGTpl INSTANCE = new Data1045RGTpl();

    public Data1045RGTpl()
    {
        // The length is an expression over the named variable, so each group's size follows that
        // variable rather than a constant.
        super("Dat1045RG", null, Icons.REPETITION.getImage(), new LengthExpressionTpl(new VariableExTpl("CMRTag1045FieldLength")));

        setDecorator(ItalicDecorator.INSTANCE);
    }

    public void constitute()
    {
        addElementTemplate(ThresholdArrayValueTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent)
    {
        return new DataRG(parent, this);
    }
}
