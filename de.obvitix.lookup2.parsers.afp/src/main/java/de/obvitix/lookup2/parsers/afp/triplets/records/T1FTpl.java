/*
 * Lays out the font descriptor specification triplet, selected by an identifier check for value
 * 31, which is hex 1F. constitute registers the identifier, five font fields, a placeholder built
 * with 10 and, last, FtUsFlagsTpl, which is the only field passed false. instantiate creates a
 * Triplet that is parsed against this ordered list.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FtDsFlagsTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FtHeightTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FtUsFlagsTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FtWdClassTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FtWidthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FtWtClassTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Triplet template for the Triplet "[1F]".
 * Type: Both.
 */
public class T1FTpl extends RichRecordTpl {

    public final static T1FTpl INSTANCE = new T1FTpl();

    public T1FTpl() {
        super("[1F]", "Font Descriptor Specification Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        // Trigger: TRIPLET[1 == HEX(1F)]

        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(31)));
    }

    /**
     * A new PlaceholderTpl is built on each call here, rather than reusing a shared constant as
     * T10Tpl does.
     */
    public void constitute() {
        // Base fields.
        addLazyElementTemplate(TIDTpl.INSTANCE);

        // Following fields are mandatory.
        addElementTemplate(FtWtClassTpl.INSTANCE);
        addElementTemplate(FtWdClassTpl.INSTANCE);
        addElementTemplate(FtHeightTpl.INSTANCE);
        addElementTemplate(FtWidthTpl.INSTANCE);
        // The five mandatory font fields are laid out in the order listed, ending with
        // FtDsFlagsTpl just before the skipped span.
        addElementTemplate(FtDsFlagsTpl.INSTANCE);

        // Skipped bytes, then optional usage flags.
        addLazyElementTemplate(new PlaceholderTpl(10));
        // FtUsFlagsTpl is passed false and comes after the placeholder, so a triplet without usage
        // flags still fits this layout. The placeholder itself carries no such flag.
        addElementTemplate(FtUsFlagsTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new Triplet(parent, this);
    }
}
