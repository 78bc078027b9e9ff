/*
 * Defines the parser layout for a record named "utf16Type": a type signature field tied to one
 * integer constant, then the PlaceholderTpl.FIXLEN_4 field and a VariableTextUSAsciiTpl body,
 * using RemainingLengthTpl for its length.
 */
package de.obvitix.lookup2.parsers.icc.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.icc.PlaceholderTpl;
import de.obvitix.lookup2.parsers.icc.fields.TypeSignatureTpl;
import de.obvitix.lookup2.parsers.icc.fields.VariableTextUSAsciiTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class ElementUtf16TypeTpl extends RichRecordTpl {

    /**
     * Shared instance made during class initialization; the public constructor allows more
     * instances.
     */
    public static final ElementUtf16TypeTpl INSTANCE = new ElementUtf16TypeTpl();

    public ElementUtf16TypeTpl() {
        super(
                "utf16Type"
                ,null
                ,null
                , RemainingLengthTpl.INSTANCE
        );

        // Pairs the signature field template with 1970549046, the constant separating this
        // template from its siblings.
        addCheck(
                new CheckFieldMatch(
                        TypeSignatureTpl.INSTANCE
                        ,
                        ValueFactory.createValue(
                                Integer.valueOf(1970549046)
                        )
                )
        );

        this.setVisible(false);
    }

    /**
     * The order of these calls fixes the child sequence: signature, placeholder, body.
     */
    public void constitute() {
        addElementTemplate(TypeSignatureTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
        // Body is read through VariableTextUSAsciiTpl.INSTANCE, added lazily like the placeholder.
        addLazyElementTemplate(VariableTextUSAsciiTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        // Each call creates a new RichRecord linked to the parent and this shared template.
        return new RichRecord(
            parent
            ,this
        );
    }
}
