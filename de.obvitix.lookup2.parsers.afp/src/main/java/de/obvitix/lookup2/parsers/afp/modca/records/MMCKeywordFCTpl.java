/*
 * Defines the fixed-length keyword entry whose keyword byte is 0xFC, labelled N-up format control.
 * A check compares the keyword field with 0xFC. constitute places the shared keyword field before
 * an FC-specific value field, and instantiate wraps the result in an MMCKeyword.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCFCValueTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCKeywordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class MMCKeywordFCTpl extends RichRecordTpl {

    /**
     * Shared instance that containers and other templates can refer to.
     */
    public static final MMCKeywordFCTpl INSTANCE = new MMCKeywordFCTpl();

    public MMCKeywordFCTpl() {
        super("<FC>", "N-up format control",  //$NON-NLS-1$  //$NON-NLS-2$
                Icons.SF_KEYWORDS.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_2);
        // The keyword byte 0xFC is the only thing distinguishing this entry from the F8 and F9
        // templates at match time.
        addCheck(new CheckFieldMatch(MMCKeywordTpl.INSTANCE, ValueFactory.createValue(0xfc)));
    }

    /**
     * Keyword field first, then the MMCFCValueTpl value field; the value field is the part
     * specific to FC.
     */
    public void constitute() {
        addLazyElementTemplate(MMCKeywordTpl.INSTANCE);
        addElementTemplate(MMCFCValueTpl.INSTANCE);
    }

    /**
     * Builds an MMCKeyword bound to this template, the same element class as the other keyword
     * entries.
     */
    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new MMCKeyword(parent, this);
    }

}
