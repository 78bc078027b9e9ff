/*
 * Describes the special-functions record that applies when BarCodeTypeValue is 17 and
 * Code128SubTypeValue is 6. The constructor sets the title, the icon and the length rule, then
 * registers both checks. constitute declares the four fields in reading order, and instantiate
 * wraps each parsed occurrence in a BCSpecialFunctions bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.CtrlFlgsX11x06Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.ServiceBannerStringTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BCSpecialFunctionsX11x06Tpl extends RichRecordTpl
{
    /**
     * Shared instance built when the class loads; the constructor is public, so separate instances
     * can still be created.
     */
    public static final BCSpecialFunctionsX11x06Tpl INSTANCE = new BCSpecialFunctionsX11x06Tpl();

    public BCSpecialFunctionsX11x06Tpl()
    {
        // The length comes from InnerLengthTpl rather than a fixed count, and the description
        // argument is null.
        super("Special Functions QRCODE", null, Icons.BCOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
        setVisible(false);
        // Both checks must be registered for the template to be tied to type 17 with sub-type 6;
        // these values are created from int literals.
        addCheck(new CheckExpressionMatch(1, new VariableExTpl("BarCodeTypeValue"), ValueFactory.createValue(17)));
        addCheck(new CheckExpressionMatch(2, new VariableExTpl("Code128SubTypeValue"), ValueFactory.createValue(6)));
    }

    /**
     * Call order is field order: the control flags sit between two placeholders, and the service
     * banner string follows last.
     */
    public void constitute()
    {
        addElementTemplate(PlaceholderTpl.FIXLEN_1);                    // Reserved
        addElementTemplate(CtrlFlgsX11x06Tpl.INSTANCE);
        addElementTemplate(PlaceholderTpl.FIXLEN_1);                    // Reserved
        addElementTemplate(ServiceBannerStringTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parentElement)
    {
        return new BCSpecialFunctions(parentElement, this);
    }
}
