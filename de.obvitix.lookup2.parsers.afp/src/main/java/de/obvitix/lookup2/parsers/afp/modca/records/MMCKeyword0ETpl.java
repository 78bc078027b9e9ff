/*
 * Template for MMC keyword 0x0E, the retired horizontal print adjustment. The record is fixed at
 * two bytes and is accepted only when the keyword field holds 0x0E. It is split into the lazily
 * read keyword field and an MMC0EValueTpl value, and it is built as an MMCKeyword so its label
 * shows the ID and the title.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMC0EValueTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCKeywordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class MMCKeyword0ETpl extends RichRecordTpl {
    public static final MMCKeyword0ETpl INSTANCE = new MMCKeyword0ETpl();

    /**
     * CTOR
     */
    public MMCKeyword0ETpl() {
        super("<0E>", "Horizontal print adjustment (Retired)", Icons.SF_KEYWORDS.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_2);
        addCheck(new CheckFieldMatch(MMCKeywordTpl.INSTANCE, ValueFactory.createValue(0x0E)));
    }

    public void constitute() {
        // The keyword field is registered first; it is the field the constructor's check compares
        // with 0x0E.
        addLazyElementTemplate(MMCKeywordTpl.INSTANCE);
        addElementTemplate(MMC0EValueTpl.INSTANCE);
    }
    
    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new MMCKeyword(parent, this);
    }
}
