/*
 * Template for the IOCADat field, sized by RemainingLengthTpl and typed as RawBuffer; it is built
 * with visibility switched off and produces plain RichField instances.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBuffer;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class IOCADatTpl extends RichFieldTpl {

    public static final IOCADatTpl INSTANCE = new IOCADatTpl();

    public IOCADatTpl() {
        super("IOCADat", "IOCA-defined data", (L2RichLengthTpl) RemainingLengthTpl.INSTANCE, (L2RichDataType) RawBuffer.INSTANCE); //I18N
        // Set in the constructor, so every template built here, INSTANCE included, starts out
        // hidden.
        setVisible(false);
    }

    @Override
    public RichField instantiate(final L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
