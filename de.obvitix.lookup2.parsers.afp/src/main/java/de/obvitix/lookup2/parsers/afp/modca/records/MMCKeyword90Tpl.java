/*
 * Template for MMC keyword 0x90, the high part of the media destination selector ID. The record is
 * fixed at two bytes and is accepted only when the keyword field holds 0x90. It is split into the
 * lazily read keyword field and an MMC90ValueTpl value, and it is built as an MMCKeyword so its
 * label shows the ID and the title.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMC90ValueTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCKeywordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class MMCKeyword90Tpl extends RichRecordTpl {
    public static final MMCKeyword90Tpl INSTANCE = new MMCKeyword90Tpl();

    /**
     * CTOR
     */
    public MMCKeyword90Tpl() {
        super("<90>", "Media destination selector ID (high)", Icons.SF_KEYWORDS.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_2);
        addCheck(new CheckFieldMatch(MMCKeywordTpl.INSTANCE, ValueFactory.createValue(0x90)));
    }

    public void constitute() {
        // The keyword field is registered first; it is the field the constructor's check compares
        // with 0x90.
        addLazyElementTemplate(MMCKeywordTpl.INSTANCE);
        addElementTemplate(MMC90ValueTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new MMCKeyword(parent, this);
    }
}
