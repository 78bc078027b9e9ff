/*
 * Defines a repeated data group labelled "Dat1080RG", whose length comes from the variable
 * "CMRTag1080FieldLength" and whose single child is a threshold value. instantiate creates a
 * DataRG node under the given parent.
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

public class Data1080RGTpl extends RichRecordTpl
{
    public static final Data1080RGTpl INSTANCE = new Data1080RGTpl();

    public Data1080RGTpl()
    {
        // Reads its size from "CMRTag1080FieldLength", a different variable from the one Dat1075RG
        // uses, even though both hold the same field template.
        super("Dat1080RG", null, Icons.REPETITION.getImage(), new LengthExpressionTpl(new VariableExTpl("CMRTag1080FieldLength")));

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
