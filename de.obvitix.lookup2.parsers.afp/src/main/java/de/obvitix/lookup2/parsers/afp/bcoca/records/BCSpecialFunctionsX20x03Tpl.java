/*
 * Describes a special-functions record titled QRCODE for bar code type 32 with
 * DataMatrixCodeSubTypeValue 3. The constructor sets InnerLengthTpl as the length rule and
 * registers a check on the type and another on the sub-type. constitute lists the same nine fields
 * as the sub-type 2 template, in the same order. It then appends an
 * ImageInformationBlockRGContainerTpl, which is added with the flag false. instantiate wraps each
 * occurrence in a BCSpecialFunctions.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.bcoca.containers.ImageInformationBlockRGContainerTpl;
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

public class BCSpecialFunctionsX20x03Tpl extends RichRecordTpl
{
    public static final BCSpecialFunctionsX20x03Tpl INSTANCE = new BCSpecialFunctionsX20x03Tpl();

    public BCSpecialFunctionsX20x03Tpl()
    {
        super("Special Functions QRCODE", null, Icons.BCOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
        setVisible(false);
        addCheck(new CheckExpressionMatch(1, new VariableExTpl("BarCodeTypeValue"), ValueFactory.createValue(32L)));
        // Only this sub-type value, 3 instead of 2, separates the checks here from those of
        // BCSpecialFunctionsX20x02Tpl.
        addCheck(new CheckExpressionMatch(2, new VariableExTpl("DataMatrixCodeSubTypeValue"), ValueFactory.createValue(3)));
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
        // The only element in this template added with the second argument false; it follows the
        // nine fixed fields.
        addElementTemplate(ImageInformationBlockRGContainerTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parentElement)
    {
        return new BCSpecialFunctions(parentElement, this);
    }
}
