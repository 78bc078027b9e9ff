/*
 * Describes the tagged record "<4015>" titled "Link Audit CMR OID", sized by
 * "CMRTag4015DataLength" and holding one OID field. instantiate creates a DataRec node.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.fields.OIDTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

public class Data4015Tpl extends RichRecordTpl
{
    public static final Data4015Tpl INSTANCE = new Data4015Tpl();

    public Data4015Tpl()
    {
        // Shares OIDTpl with "<4020>"; only the tag, the title and the length variable named here
        // set the two apart.
        super("<4015>", "Link Audit CMR OID", Icons.CMR_SDF.getImage(), new LengthExpressionTpl(new VariableExTpl("CMRTag4015DataLength")));

        setDecorator(ItalicDecorator.INSTANCE);
    }

    public void constitute()
    {
        addElementTemplate(OIDTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent)
    {
        // DataRec is also the node class for "<2015>", "<2020>", "<4020>" and "<4025>".
        return new DataRec(parent, this);
    }
}
