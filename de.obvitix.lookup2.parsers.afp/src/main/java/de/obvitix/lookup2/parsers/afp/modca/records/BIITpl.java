/*
 * Defines the layout of the "BII" structured-field record and builds its record objects. The
 * constructor sets the label, description, icon and SF length template, then adds a type-ID check.
 * constitute registers the element templates, and instantiate creates a BII bound to this
 * template.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_ImoNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.BIITripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BIITpl extends RichRecordTpl {

    public static final BIITpl INSTANCE = new BIITpl();

    public BIITpl() {
        super("BII", "Begin IM Image", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
        // The check is given 0x02, the type-ID field template and the expected value 0xD3A87B; the
        // sibling templates differ here only in that expected value.
        addCheck(new CheckSFIDMatch(0x02, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A87B)));
    }

    public void constitute() {
        // Registers introducer, name, triplet container and padding in that sequence; only the
        // introducer uses the lazy registration.
        addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
        addElementTemplate(BSF_ImoNameTpl.INSTANCE, false);
        addElementTemplate(BIITripletContainerTpl.INSTANCE, false);
        addElementTemplate(PaddingBytesTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent) {
        return new BII(parent, this);
    }
}
