/*
 * Describes a special-functions record titled QRCODE for bar code type 32 with
 * DataMatrixCodeSubTypeValue 2. It uses InnerLengthTpl for its length. It carries two checks, one
 * on the type and one on the sub-type. constitute declares nine fields in reading order, and
 * instantiate returns a BCSpecialFunctions. BCSpecialFunctionsX20x03Tpl repeats the same nine
 * fields; it differs in checking sub-type 3 and in appending an image information container.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.ApplIndTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.ConversionTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.CtrlFlgsX20Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.ErrCorrTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.ParDatTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.SeqIndTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.SpecFuncFlgsX20Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.TotSymTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.VersionTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BCSpecialFunctionsX20x02Tpl extends RichRecordTpl
{
    public static final BCSpecialFunctionsX20x02Tpl INSTANCE = new BCSpecialFunctionsX20x02Tpl();

    public BCSpecialFunctionsX20x02Tpl()
    {
        super("Special Functions QRCODE", null, Icons.BCOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
        setVisible(false);
        // The type value is a long 32, while the sub-type value on the next line is an int 2.
        addCheck(new CheckExpressionMatch(1, new VariableExTpl("BarCodeTypeValue"), ValueFactory.createValue(32L)));
        addCheck(new CheckExpressionMatch(2, new VariableExTpl("DataMatrixCodeSubTypeValue"), ValueFactory.createValue(2)));
    }

    public void constitute()
    {
        addElementTemplate(CtrlFlgsX20Tpl.INSTANCE);
        addElementTemplate(ConversionTpl.INSTANCE);
        addElementTemplate(VersionTpl.INSTANCE);
        addElementTemplate(ErrCorrTpl.INSTANCE);
        addElementTemplate(SeqIndTpl.INSTANCE);
        addElementTemplate(TotSymTpl.INSTANCE);
        addElementTemplate(ParDatTpl.INSTANCE);
        addElementTemplate(SpecFuncFlgsX20Tpl.INSTANCE);
        addElementTemplate(ApplIndTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parentElement)
    {
        return new BCSpecialFunctions(parentElement, this);
    }
}
