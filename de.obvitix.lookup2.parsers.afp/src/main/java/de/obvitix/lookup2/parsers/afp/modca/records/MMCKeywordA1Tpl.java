/*
 * Template for MMC keyword 0xA1, fixed perforation cut. The record is fixed at two bytes and is
 * accepted only when the keyword field holds 0xA1. After the lazily read keyword it has no value
 * field of its own, only a one-byte placeholder. It is built as an MMCKeyword so its label shows
 * the ID and the title.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCKeywordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class MMCKeywordA1Tpl extends RichRecordTpl {
    public static final MMCKeywordA1Tpl INSTANCE = new MMCKeywordA1Tpl();

    /**
     * CTOR
     */
    public MMCKeywordA1Tpl() {
        super("<A1>", "Fixed perforation cut", Icons.SF_KEYWORDS.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_2);
        addCheck(new CheckFieldMatch(MMCKeywordTpl.INSTANCE, ValueFactory.createValue(0xA1)));
    }

    public void constitute() {
        addLazyElementTemplate(MMCKeywordTpl.INSTANCE);
        // The second byte is covered by a one-byte placeholder, which together with the keyword
        // fills the fixed length of two.
        addElementTemplate(PlaceholderTpl.FIXLEN_1);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new MMCKeyword(parent, this);
    }
}
