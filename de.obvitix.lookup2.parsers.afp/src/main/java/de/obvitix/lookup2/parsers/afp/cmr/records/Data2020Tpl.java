/*
 * Sets up the tagged record "<2020>" titled "Inverse Tone Transfer Curve Data", sized by
 * "CMRTag2020DataLength" and holding the same tone transfer curve data field as "<2015>".
 * instantiate creates a DataRec node under the given parent.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.fields.ToneTransferCurveDataTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

public class Data2020Tpl extends RichRecordTpl
{
    public static final Data2020Tpl INSTANCE = new Data2020Tpl();

    public Data2020Tpl()
    {
        // Only the tag, the title and the length variable differ from Data2015Tpl, so both records
        // read their payload with the same field template.
        super("<2020>", "Inverse Tone Transfer Curve Data", Icons.CMR_SDF.getImage(), new LengthExpressionTpl(new VariableExTpl("CMRTag2020DataLength")));

        setDecorator(ItalicDecorator.INSTANCE);
    }

    public void constitute()
    {
        addElementTemplate(ToneTransferCurveDataTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent)
    {
        return new DataRec(parent, this);
    }
}
