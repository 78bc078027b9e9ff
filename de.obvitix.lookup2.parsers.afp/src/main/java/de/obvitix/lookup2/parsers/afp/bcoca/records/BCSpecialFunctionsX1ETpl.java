/*
 * Describes the special-functions record for bar code type 30, titled PDF417. Like the QRCODE
 * templates, it takes its length from InnerLengthTpl instead of a fixed count. A single check
 * compares BarCodeTypeValue with the long value 30. constitute then declares five fields, and
 * instantiate builds a BCSpecialFunctions for each occurrence.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.CtrlFlgsTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.MCBDataTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.RowCountTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.SecLevelTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.SymCountTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BCSpecialFunctionsX1ETpl extends RichRecordTpl
{
    public static final BCSpecialFunctionsX1ETpl INSTANCE = new BCSpecialFunctionsX1ETpl();

    public BCSpecialFunctionsX1ETpl()
    {
        // The length is governed by InnerLengthTpl, not a number given here; there is no
        // description text.
        super("Special Functions PDF417", null, Icons.BCOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
        setVisible(false);
        addCheck(new CheckExpressionMatch(1, new VariableExTpl("BarCodeTypeValue"), ValueFactory.createValue(30L)));
    }

    public void constitute()
    {
        addElementTemplate(CtrlFlgsTpl.INSTANCE);
        addElementTemplate(SymCountTpl.INSTANCE);
        addElementTemplate(RowCountTpl.INSTANCE);
        addElementTemplate(SecLevelTpl.INSTANCE);
        addElementTemplate(MCBDataTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parentElement)
    {
        return new BCSpecialFunctions(parentElement, this);
    }
}
