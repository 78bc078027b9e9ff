/*
 * Defines the layout of the "BOG" structured-field record and creates BOG records. The constructor
 * sets the label, description, icon and SF length template and adds a check on the type-ID field.
 * constitute registers the elements, and instantiate returns a BOG bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_OEGNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.BOGTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BOGTpl extends RichRecordTpl {

    public static final BOGTpl INSTANCE = new BOGTpl();

    public BOGTpl() {
        super("BOG", "Begin Object Environment Group", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
        // The type-ID field must match 0xD3A8C7; the remaining arguments match the sibling
        // templates.
        addCheck(new CheckSFIDMatch(0x02, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A8C7)));
    }

    public void constitute() {
        // Introducer is lazy; the name, triplet container and padding that follow are all
        // registered with false.
        addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
        addElementTemplate(BSF_OEGNameTpl.INSTANCE, false);
        addElementTemplate(BOGTripletContainerTpl.INSTANCE, false);
        addElementTemplate(PaddingBytesTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent) {
        return new BOG(parent, this);
    }
}
