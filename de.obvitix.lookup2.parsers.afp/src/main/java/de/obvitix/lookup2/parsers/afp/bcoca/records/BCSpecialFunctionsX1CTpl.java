/*
 * Describes the special-functions record for bar code type 28, titled DATMATX. Unlike the
 * InnerLengthTpl templates beside it, it fixes the record length at 10 through FixedLengthTpl, so
 * the extent does not depend on what the fields contain. One check compares BarCodeTypeValue with
 * 28. constitute then lists eight fields in order, and instantiate returns a BCSpecialFunctions
 * for each occurrence.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.CtrlFlgsTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.FileIDHiTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.FileIDLowTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.RowCount2Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.RowSize2Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.SeqIndTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.SpecFuncFlgsX1CTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.TotSymTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BCSpecialFunctionsX1CTpl extends RichRecordTpl
{
    public static final BCSpecialFunctionsX1CTpl INSTANCE = new BCSpecialFunctionsX1CTpl();

    public BCSpecialFunctionsX1CTpl()
    {
        // Fixed length 10 with no description; setVisible(false) below marks the record as not
        // visible.
        super("Special Functions DATMATX", null, Icons.BCOCA_SDF.getImage(), (L2RichLengthTpl) new FixedLengthTpl(10));
        setVisible(false);
        // Only the type is tested here, with no sub-type check; the value 28 is given as a long
        // literal.
        addCheck(new CheckExpressionMatch(1, new VariableExTpl("BarCodeTypeValue"), ValueFactory.createValue(28L)));
    }

    public void constitute()
    {
        addElementTemplate(CtrlFlgsTpl.INSTANCE);
        addElementTemplate(RowSize2Tpl.INSTANCE);
        addElementTemplate(RowCount2Tpl.INSTANCE);
        addElementTemplate(SeqIndTpl.INSTANCE);
        addElementTemplate(TotSymTpl.INSTANCE);
        addElementTemplate(FileIDHiTpl.INSTANCE);
        addElementTemplate(FileIDLowTpl.INSTANCE);
        addElementTemplate(SpecFuncFlgsX1CTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parentElement)
    {
        return new BCSpecialFunctions(parentElement, this);
    }
}
