/*
 * Defines the tagged record "<3015>" titled "ICC Profile Data", sized by "CMRTag3015DataLength"
 * and holding a profile data field followed by a profile content container. It adds a check on the
 * variable "CMRTagDataLengthIsLowerThan5Bytes" and creates Data3015 nodes, whose label joins id
 * and title.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.containers.ICCProfileContentTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.ICCProfileDataTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Data3015Tpl extends RichRecordTpl
{
    public static final Data3015Tpl INSTANCE = new Data3015Tpl();

    public Data3015Tpl()
    {
        super("<3015>", "ICC Profile Data", Icons.CMR_SDF.getImage(), new LengthExpressionTpl(new VariableExTpl("CMRTag3015DataLength")));

        // The check matches that variable against Boolean TRUE; this is the only template in this
        // set that registers a check.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("CMRTagDataLengthIsLowerThan5Bytes"), ValueFactory.createValue(Boolean.TRUE)));
        setDecorator(ItalicDecorator.INSTANCE);
    }

    public void constitute()
    {
        addElementTemplate(ICCProfileDataTpl.INSTANCE);
        // The content container is registered after the data field, so it follows that field in
        // the child order.
        addElementTemplate(ICCProfileContentTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent)
    {
        return new Data3015(parent, this);
    }
}
