/*
 * Template for one repeating group inside a Map Graphics Object. Its length comes from RGLength2
 * and its body is a single MGO triplet container. It has no SF introducer and no type ID check of
 * its own, and it builds a plain RichRecord rather than a RichAFPRecord.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.fields.RGLength2;
import de.obvitix.lookup2.parsers.afp.triplets.containers.MGOTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class MGORGTpl extends RichRecordTpl {
    public static final MGORGTpl INSTANCE = new MGORGTpl();

    public MGORGTpl() {
        super("Repeating Group", null, Icons.REPETITION.getImage(), (L2RichLengthTpl) RGLength2.INSTANCE);
    }

    public void constitute() {
        addElementTemplate(MGOTripletContainerTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
