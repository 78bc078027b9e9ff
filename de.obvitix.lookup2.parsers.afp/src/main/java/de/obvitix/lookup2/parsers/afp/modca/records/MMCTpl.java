/*
 * Describes the Medium Modification Control structured field. It is recognised by checking the
 * structured-field type ID against 0xD3A788. Its layout is the introducer, an MMC id field, a
 * FIXLEN_1 placeholder and a container of keyword entries. Parsed records become MMC elements,
 * unlike the MMD and MMO templates, which produce a generic RichAFPRecord.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.MMCKeywordsContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCidTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class MMCTpl extends RichRecordTpl {

    /**
     * Shared instance referenced where the MMC structured field is expected.
     */
    public static final MMCTpl INSTANCE = new MMCTpl();

    public MMCTpl() {
        // The length comes from SFLengthTpl, the structured-field length rather than a fixed size,
        // because the number of keyword entries varies.
        super("MMC", "Medium Modification Control", //$NON-NLS-1$ //$NON-NLS-2$
                Icons.SF.getImage(), (L2RichLengthTpl)SFLengthTpl.INSTANCE);
        // The record is chosen by matching the SFTypeIDTpl field against 0xD3A788.
        addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xd3a788)));
    }

    /**
     * The order here is the byte order of the record: introducer, MMC id, FIXLEN_1 placeholder,
     * then the keyword container, which takes up the rest.
     */
    public void constitute() {
        addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
        addElementTemplate(MMCidTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
        addElementTemplate(MMCKeywordsContainerTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new MMC(parent, this);
    }

}
