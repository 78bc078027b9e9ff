/*
 * Declares the tagged record "<2015>" titled "Tone Transfer Curve Data", sized by the variable
 * "CMRTag2015DataLength" and holding one tone transfer curve data field. instantiate creates a
 * DataRec node rather than the DataRG used by the repeated groups.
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

public class Data2015Tpl extends RichRecordTpl
{
    public static final Data2015Tpl INSTANCE = new Data2015Tpl();

    public Data2015Tpl()
    {
        // Unlike the RG templates, this one passes a title and the CMR_SDF icon instead of null
        // and the repetition icon.
        super("<2015>", "Tone Transfer Curve Data", Icons.CMR_SDF.getImage(), new LengthExpressionTpl(new VariableExTpl("CMRTag2015DataLength")));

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
