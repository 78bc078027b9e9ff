package de.obvitix.lookup2.parsers.afp.moca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.moca.fields.MOLengthFieldTpl;
import de.obvitix.lookup2.parsers.afp.moca.selections.MODataSelTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLengthTpl;

/**
 * General MO:DCA object container for arbitrary type of objects. This is the general binary structure of an MODCA
 * object. It consists of the header followed by the data part.
 */
public class MOStructureTpl extends RichRecordTpl {

    /**
     * The total size is taken from the object's length field, and the data part fills what the
     * header leaves.
     */
    public static final LengthFieldLengthTpl LENGTH = new LengthFieldLengthTpl(MOLengthFieldTpl.INSTANCE, true);
    public static final MOStructureTpl INSTANCE = new MOStructureTpl();

    public MOStructureTpl() {
        super("MOStructure", null, Icons.SF.getImage(), (L2RichLengthTpl) LENGTH);
        // Hidden because it only groups the header and the data part.
        setVisible(false);
    }

    @Override
    public void constitute() {
        addElementTemplate(MOHeaderTpl.INSTANCE);
        // The data part is added with the flag false, unlike the header.
        addElementTemplate(MODataSelTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
