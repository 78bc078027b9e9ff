/*
 * Declares the tagged record "<4020>" titled "Link Instruction CMR OID", whose length comes from
 * "CMRTag4020DataLength" and whose single child is an OID field. instantiate creates a DataRec
 * node under the given parent.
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

public class Data4020Tpl extends RichRecordTpl
{
    public static final Data4020Tpl INSTANCE = new Data4020Tpl();

    public Data4020Tpl()
    {
        // Holds the same OID field as "<4015>", but the length comes from its own variable
        // "CMRTag4020DataLength", so each record is sized on its own.
        super("<4020>", "Link Instruction CMR OID", Icons.CMR_SDF.getImage(), new LengthExpressionTpl(new VariableExTpl("CMRTag4020DataLength")));

        setDecorator(ItalicDecorator.INSTANCE);
    }

    public void constitute()
    {
        addElementTemplate(OIDTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent)
    {
        return new DataRec(parent, this);
    }
}
