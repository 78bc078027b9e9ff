/*
 * Template for the Map Graphics Object structured field. It accepts records whose type ID matches
 * 0xD3ABBB, reads the SF introducer lazily and then a single repeating group container, and builds
 * a RichAFPRecord. Its SF length rule and icon are the same as those of the other structured field
 * templates in this package.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.MGORGContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * AFP Record Structured Field Map Graphics Object (MGO)
 */
public class MGOTpl extends RichRecordTpl {
    public static final MGOTpl INSTANCE = new MGOTpl();

    public MGOTpl() {
        super("MGO", "Map Graphics Object", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
        addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3ABBB)));
    }

    /**
     * Only two children are registered, so every byte after the introducer is read by
     * MGORGContainerTpl and not by templates listed here.
     */
    public void constitute() {
        addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
        addElementTemplate(MGORGContainerTpl.INSTANCE);

    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichAFPRecord(parent, this);
    }

}
