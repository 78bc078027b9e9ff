/*
 * Describes how the Medium Finishing Control structured field is recognised and laid out. The
 * constructor sets its name, icon and SF length rule, and adds a check on the type ID. constitute
 * registers the child templates, and instantiate turns each matching record into a RichAFPRecord.
 * One shared instance is kept in INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MFCFlgsTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MFCScpeTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MedCollTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.afp.triplets.containers.MFCTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class MFCTpl extends RichRecordTpl {
    public static final MFCTpl INSTANCE = new MFCTpl();

    public MFCTpl() {
        super("MFC", "Medium Finishing Control", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
        // The check compares the value read through SFTypeIDTpl with 0xD3A088, so a record
        // carrying any other type ID does not satisfy this template's check.
        addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A088)));
    }

    /**
     * The child templates are registered one after another, so their sequence is the field order:
     * introducer, flags, a one-byte placeholder, the medium collection, the scope, and then
     * triplets and padding. The introducer and the placeholder use the lazy variant, and the
     * triplet container and the padding are added with false.
     */
    public void constitute() {
        addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
        addElementTemplate(MFCFlgsTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
        addElementTemplate(MedCollTpl.INSTANCE);
        addElementTemplate(MFCScpeTpl.INSTANCE);
        addElementTemplate(MFCTripletContainerTpl.INSTANCE, false);
        addElementTemplate(PaddingBytesTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichAFPRecord(parent, this);
    }
}
