/*
 * Sets up the tagged record "<4025>" titled "Link Audit CMR Name", sized by "CMRTag4025DataLength"
 * and holding one name field. instantiate creates a DataRec node under the given parent.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.fields.NameTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

public class Data4025Tpl extends RichRecordTpl
{
    public static final Data4025Tpl INSTANCE = new Data4025Tpl();

    public Data4025Tpl()
    {
        // The title mirrors "<4015>", but the payload registered in constitute is a name field
        // rather than an OID field.
        super("<4025>", "Link Audit CMR Name", Icons.CMR_SDF.getImage(), new LengthExpressionTpl(new VariableExTpl("CMRTag4025DataLength")));

        setDecorator(ItalicDecorator.INSTANCE);
    }

    public void constitute()
    {
        addElementTemplate(NameTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent)
    {
        return new DataRec(parent, this);
    }
}
