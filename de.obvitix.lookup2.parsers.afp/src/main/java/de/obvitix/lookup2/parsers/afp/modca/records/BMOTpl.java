/*
 * Defines the layout of the "BMO" structured-field record and creates BMO records. The constructor
 * supplies the label, description, icon and SF length template and adds the type-ID check.
 * constitute registers the elements, and instantiate returns a BMO bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_OvlyNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.BMOTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BMOTpl extends RichRecordTpl {

    public static final BMOTpl INSTANCE = new BMOTpl();

    public BMOTpl() {
        super("BMO", "Begin Overlay", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
        // Expected type ID 0xD3A8DF; all other arguments match those of the sibling begin
        // templates.
        addCheck(new CheckSFIDMatch(0x02, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A8DF)));
    }

    public void constitute() {
        // Sequence is introducer (lazy), overlay name via the one-argument overload, then triplet
        // container and padding, both with false.
        addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
        addElementTemplate(BSF_OvlyNameTpl.INSTANCE);
        addElementTemplate(BMOTripletContainerTpl.INSTANCE, false);
        addElementTemplate(PaddingBytesTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent) {
        return new BMO(parent, this);
    }
}
