/*
 * Template for MMC keyword 0xB4, the high part of the presentation subsystem set-up ID. The record
 * is fixed at two bytes and is accepted only when the keyword field holds 0xB4. It is split into
 * the lazily read keyword field and an MMCB4ValueTpl value, and it is built as an MMCKeyword so
 * its label shows the ID and the title.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCB4ValueTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCKeywordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class MMCKeywordB4Tpl extends RichRecordTpl {
    public static final MMCKeywordB4Tpl INSTANCE = new MMCKeywordB4Tpl();

    /**
     * CTOR
     */
    public MMCKeywordB4Tpl() {
        super("<B4>", "Presentation subsystem set-up ID (high)", Icons.SF_KEYWORDS.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_2);
        addCheck(new CheckFieldMatch(MMCKeywordTpl.INSTANCE, ValueFactory.createValue(0xB4)));
    }

    public void constitute() {
        // The keyword field is registered first; it is the field the constructor's check compares
        // with 0xB4.
        addLazyElementTemplate(MMCKeywordTpl.INSTANCE);
        addElementTemplate(MMCB4ValueTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new MMCKeyword(parent, this);
    }
}
