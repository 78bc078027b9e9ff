/*
 * Describes a BDA/BSA structured field, whose length comes from SFLengthTpl and which is
 * identified by a check of its structured field type ID against 0xD3EEEB. constitute adds the
 * introducer through the lazy path and then declares the symbol flags, X and Y offsets, data and
 * padding in reading order. instantiate returns a RichAFPRecord rather than the BCSpecialFunctions
 * record used by the bar code templates.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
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
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BDAType1Tpl extends RichRecordTpl
{
    public static final BDAType1Tpl INSTANCE = new BDAType1Tpl();

    public BDAType1Tpl()
    {
        super("BDA/BSA", "Bar Code Symbol Data", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
        // The check compares the value read by SFTypeIDTpl with 0xD3EEEB and has no condition on
        // the bar code type, unlike BDAType2Tpl.
        addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xD3EEEB))));
    }

    public void constitute()
    {
        addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
        addElementTemplate(SymbFlgsTpl.INSTANCE);
        addElementTemplate(XOffsetTpl.INSTANCE);
        addElementTemplate(YOffsetTpl.INSTANCE);
        addElementTemplate(UndfDataTpl.INSTANCE);
        addElementTemplate(PaddingBytesTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parentElement)
    {
        return new RichAFPRecord(parentElement, this);
    }
}
