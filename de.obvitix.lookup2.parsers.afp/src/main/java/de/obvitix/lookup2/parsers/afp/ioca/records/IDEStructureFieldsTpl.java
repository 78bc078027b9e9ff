/*
 * Defines the hidden body of the IDE Structure record. The children are FLAGS and FORMAT, then a
 * lazily added PlaceholderTpl.FIXLEN_3, then fifteen SIZETpl fields indexed 1 to 15. Its length
 * comes from Constants.IOCA_SDF_LENGTH. IDEStructureTpl adds this INSTANCE after its field code.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.FLAGSTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.FORMATTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.SIZETpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class IDEStructureFieldsTpl extends RichRecordTpl {

    public static final IDEStructureFieldsTpl INSTANCE = new IDEStructureFieldsTpl();

    public IDEStructureFieldsTpl() {

        super("IDE Structure", null, Icons.IOCA_SDF.getImage(), (L2RichLengthTpl) Constants.IOCA_SDF_LENGTH);

        setVisible(false);
    }

    public void constitute() {

        addElementTemplate(FLAGSTpl.INSTANCE);

        addElementTemplate(FORMATTpl.INSTANCE);

        // This is the only child added through addLazyElementTemplate; it sits between FORMAT and
        // the first size field, so moving it changes what precedes SIZETpl(1).
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_3);

        // SIZETpl(1) alone uses the one-argument form, unlike the fourteen entries below.
        addElementTemplate(new SIZETpl(1));

        // Indexes 2 through 15 each get a fresh SIZETpl and pass false, giving 15 size templates
        // in all, 14 flagged false; a sixteenth index would need one more line here.
        addElementTemplate(new SIZETpl(2), false);
        addElementTemplate(new SIZETpl(3), false);
        addElementTemplate(new SIZETpl(4), false);
        addElementTemplate(new SIZETpl(5), false);
        addElementTemplate(new SIZETpl(6), false);
        addElementTemplate(new SIZETpl(7), false);
        addElementTemplate(new SIZETpl(8), false);
        addElementTemplate(new SIZETpl(9), false);
        addElementTemplate(new SIZETpl(10), false);
        addElementTemplate(new SIZETpl(11), false);
        addElementTemplate(new SIZETpl(12), false);
        addElementTemplate(new SIZETpl(13), false);
        addElementTemplate(new SIZETpl(14), false);
        addElementTemplate(new SIZETpl(15), false);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent) {

        return new RichRecord(parent, this);
    }
}
