/*
 * Describes triplet 0x57, the Object Byte Extent triplet, as an ID, a byte-extent field and a
 * ByteExtHi field registered with the false flag. Each match becomes a plain Triplet.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ByteExtHiTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ByteExtTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T57Tpl extends RichRecordTpl {
    public static final T57Tpl INSTANCE = new T57Tpl();

    public T57Tpl() {
        super("[57]", "Object Byte Extent Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        // Only the 0x57 ID is tested; field values are not checked.
        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(0x57)));
    }


    public void constitute() {
        addLazyElementTemplate(TIDTpl.INSTANCE);
        addElementTemplate(ByteExtTpl.INSTANCE);
        // Registered with false, the same flag that marks the optional fields in the 0x50 and
        // highlight templates.
        addElementTemplate(ByteExtHiTpl.INSTANCE, false);
    }


    @Override
    public RichRecord instantiate(L2ParentElement parentElement) {
        return new Triplet(parentElement, this);
    }
}
