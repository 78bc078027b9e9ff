/*
 * Describes the special-functions record for bar code type 29, titled MAXI. Its length is fixed at
 * 5 through FixedLengthTpl. The only check compares BarCodeTypeValue with the long value 29.
 * constitute declares five fields in reading order, and instantiate wraps each occurrence in a
 * BCSpecialFunctions.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.CtrlFlgsTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.SeqIndTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.SpecFuncFlgsX1DTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.SymModeTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.TotSymTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BCSpecialFunctionsX1DTpl extends RichRecordTpl
{
    public static final BCSpecialFunctionsX1DTpl INSTANCE = new BCSpecialFunctionsX1DTpl();

    public BCSpecialFunctionsX1DTpl()
    {
        // The fixed length 5 applies whatever the five fields below contain; the record is also
        // marked not visible.
        super("Special Functions MAXI", null, Icons.BCOCA_SDF.getImage(), (L2RichLengthTpl) new FixedLengthTpl(5));
        setVisible(false);
        addCheck(new CheckExpressionMatch(1, new VariableExTpl("BarCodeTypeValue"), ValueFactory.createValue(29L)));
    }
    
    public void constitute()
    {
        addElementTemplate(CtrlFlgsTpl.INSTANCE);
        addElementTemplate(SymModeTpl.INSTANCE);
        addElementTemplate(SeqIndTpl.INSTANCE);
        addElementTemplate(TotSymTpl.INSTANCE);
        addElementTemplate(SpecFuncFlgsX1DTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parentElement)
    {
        return new BCSpecialFunctions(parentElement, this);
    }
}
