/*
 * Defines the fixed-length keyword entry whose keyword byte is 0xF8, labelled print quality
 * control. The check in the constructor compares the keyword field with that byte. constitute lays
 * out the shared keyword field and then the F8-specific value field. instantiate produces a plain
 * MMCKeyword element.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCF8ValueTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCKeywordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class MMCKeywordF8Tpl extends RichRecordTpl {

    /**
     * Shared instance that other templates refer to; the constructor is public, so separate
     * instances can still be made.
     */
    public static final MMCKeywordF8Tpl INSTANCE = new MMCKeywordF8Tpl();

    public MMCKeywordF8Tpl() {
        super("<F8>", "Print quality control",  //$NON-NLS-1$  //$NON-NLS-2$
                Icons.SF_KEYWORDS.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_2);
        // Compares the keyword field with 0xF8, which is what tells this template apart from the
        // F9 and FC templates that use the same MMCKeywordTpl field.
        addCheck(new CheckFieldMatch(MMCKeywordTpl.INSTANCE, ValueFactory.createValue(0xf8)));
    }

    /**
     * Element order is keyword field first, then the value field specific to 0xF8.
     */
    public void constitute() {
        addLazyElementTemplate(MMCKeywordTpl.INSTANCE);
        addElementTemplate(MMCF8ValueTpl.INSTANCE);
    }

    /**
     * The F8, F9 and FC templates all build an MMCKeyword; only the template handed in differs.
     */
    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new MMCKeyword(parent, this);
    }

}
