/*
 * Describes a visible selection titled "ICC Profile Filename" whose length is taken from the
 * context variable CMRTag3025DataLength. A check on CMRTagDataLengthIsLowerThan5Bytes is attached.
 * The content is offered as an ASCII or a UTF-16 field, each reading its type from
 * CMRTag3025FieldType. This is the same scheme Data0004Tpl uses, with its own tag number.
 * Instances are DataSel objects.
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

public class Data3025Tpl extends RichSelectionTpl
{
    /**
     * Single shared template instance, built once when the class loads.
     */
    public static final Data3025Tpl INSTANCE = new Data3025Tpl();

    public Data3025Tpl()
    {
        super("<3025>", "ICC Profile Filename", Icons.CMR_SDF.getImage(), (L2RichLengthTpl)new LengthExpressionTpl(new VariableExTpl("CMRTag3025DataLength")));

        // The check compares the variable's value against Boolean TRUE, and entries are shown
        // through ItalicDecorator.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("CMRTagDataLengthIsLowerThan5Bytes"),
                ValueFactory.createValue(Boolean.TRUE)));
        setDecorator(ItalicDecorator.INSTANCE);
    }

    public void constitute()
    {
        // Both alternatives share one type variable and are registered ASCII first, then UTF-16.
        addElementTemplate(new Data_ASCIITpl("CMRTag3025FieldType"));
        addElementTemplate(new Data_UTF16Tpl("CMRTag3025FieldType"));
    }

    @Override
    public RichSelection instantiate(L2ParentElement parent)
    {
        return new DataSel(parent, this);
    }
}
