/*
 * Describes the BDA/BSA structured field variant that also carries a special-functions block. It
 * matches the same structured field ID, 0xD3EEEB, as BDAType1Tpl, plus a second check requiring
 * BarCodeTypeValue to be one of 28, 29, 30 or 32. Those are the values the DATMATX, MAXI, PDF417
 * and type 32 QRCODE special-function templates check for. constitute matches BDAType1Tpl except
 * for a BCSpecialFunctionsContainerTpl between the Y offset and the data.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.containers.BCSpecialFunctionsContainerTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.SymbFlgsTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.UndfDataTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.XOffsetTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.YOffsetTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatchMultiple;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BDAType2Tpl extends RichRecordTpl
{
    public static final BDAType2Tpl INSTANCE = new BDAType2Tpl();

    public BDAType2Tpl()
    {
        super("BDA/BSA", "Bar Code Symbol Data", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
        // The ID check is identical to BDAType1Tpl's, so only the bar code type check below
        // separates the two templates.
        addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xD3EEEB))));
        // The check passes when BarCodeTypeValue equals any listed value. For example, type 29
        // passes, while type 17 is not in the list.
        addCheck(new CheckExpressionMatchMultiple(5, new VariableExTpl("BarCodeTypeValue"),
                                                  new L2RichValue[]{ ValueFactory.createValue(28), ValueFactory.createValue(29), ValueFactory.createValue(30),
                                                          ValueFactory.createValue(32) }));
    }

    public void constitute()
    {
        addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
        addElementTemplate(SymbFlgsTpl.INSTANCE);
        addElementTemplate(XOffsetTpl.INSTANCE);
        addElementTemplate(YOffsetTpl.INSTANCE);
        addElementTemplate(BCSpecialFunctionsContainerTpl.INSTANCE);
        addElementTemplate(UndfDataTpl.INSTANCE);
        addElementTemplate(PaddingBytesTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parentElement)
    {
        return new RichAFPRecord(parentElement, this);
    }
}
