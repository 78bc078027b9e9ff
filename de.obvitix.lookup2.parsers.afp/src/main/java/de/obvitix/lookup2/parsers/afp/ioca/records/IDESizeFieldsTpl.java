/*
 * Defines the hidden body of the IDE Size record, holding a single IDESZTpl field. Its length is
 * measured by Constants.IOCA_SDF_LENGTH. IDESizeTpl adds this shared INSTANCE right after its
 * field code.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.fields.IDESZTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class IDESizeFieldsTpl extends RichRecordTpl {

    public static final IDESizeFieldsTpl INSTANCE = new IDESizeFieldsTpl();

    public IDESizeFieldsTpl() {

        super("IDE Size", null, Icons.IOCA_SDF.getImage(), (L2RichLengthTpl) Constants.IOCA_SDF_LENGTH);

        // Only this body is hidden; the enclosing IDESizeTpl uses the same "IDE Size" name but
        // never calls setVisible.
        setVisible(false);
    }

    public void constitute() {

        // This is the sole child, so the body holds exactly one field.
        addElementTemplate(IDESZTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent) {

        return new RichRecord(parent, this);
    }
}
