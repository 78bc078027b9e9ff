/*
 * Defines the parser layout for a record named "unknown": the type signature, the
 * PlaceholderTpl.FIXLEN_4 field, then a ByteArrayTpl body. Unlike its siblings, it adds no
 * signature check, so the signature's value is not constrained.
 */
package de.obvitix.lookup2.parsers.icc.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.icc.PlaceholderTpl;
import de.obvitix.lookup2.parsers.icc.fields.ByteArrayTpl;
import de.obvitix.lookup2.parsers.icc.fields.TypeSignatureTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class ElementUnknownTypeTpl extends RichRecordTpl {

    /**
     * Shared instance built during class initialization; the public constructor allows others.
     */
    public static final ElementUnknownTypeTpl INSTANCE = new ElementUnknownTypeTpl();

    public ElementUnknownTypeTpl() {
        super(
                "unknown"
                ,null
                ,null
                , RemainingLengthTpl.INSTANCE
        );

        this.setVisible(false);
    }

    /**
     * Signature is added eagerly, placeholder and body lazily, in that order.
     */
    public void constitute() {
        addElementTemplate(TypeSignatureTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
        // The body is a ByteArrayTpl rather than the text template its siblings use.
        addLazyElementTemplate(ByteArrayTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        // Each call returns a new RichRecord bound to the given parent.
        return new RichRecord(
            parent
            ,this
        );
    }
}
