/*
 * Describes a visible selection titled "Comment" whose byte length comes from the context variable
 * CMRTag0004DataLength. A check on CMRTagDataLengthIsLowerThan5Bytes is attached. The content is
 * offered as an ASCII field or a UTF-16 field. Both fields are keyed by CMRTag0004FieldType, the
 * variable that DataSel0004.beforeRead stores from the parent's field-type value. Instances are
 * DataSel objects, labelled from id and title.
 */
package de.obvitix.lookup2.parsers.afp.cmr.selections;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.fields.Data_ASCIITpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.Data_UTF16Tpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Data0004Tpl extends RichSelectionTpl
{
    /**
     * Shared instance that DataSel0004Tpl.constitute registers as its first child.
     */
    public static final Data0004Tpl INSTANCE = new Data0004Tpl();

    public Data0004Tpl()
    {
        super("<0004>", "Comment", Icons.CMR_SDF.getImage(), (L2RichLengthTpl)new LengthExpressionTpl(new VariableExTpl("CMRTag0004DataLength")));

        // The check compares the variable's value with Boolean TRUE; the leading 0 is passed as
        // is.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("CMRTagDataLengthIsLowerThan5Bytes"),
                ValueFactory.createValue(Boolean.TRUE)));
        setDecorator(ItalicDecorator.INSTANCE);
    }

    public void constitute()
    {
        // The ASCII and UTF-16 alternatives are registered in this order and read the same type
        // variable.
        addElementTemplate(new Data_ASCIITpl("CMRTag0004FieldType"));
        addElementTemplate(new Data_UTF16Tpl("CMRTag0004FieldType"));
    }

    @Override
    public RichSelection instantiate(L2ParentElement parent)
    {
        return new DataSel(parent, this);
    }
}
