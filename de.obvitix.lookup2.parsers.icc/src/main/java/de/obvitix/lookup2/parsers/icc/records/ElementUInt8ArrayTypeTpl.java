/*
 * Defines the parser layout for a record named "uInt8ArrayType": a type signature field tied to
 * one integer constant, then the PlaceholderTpl.FIXLEN_4 field and a VariableTextUSAsciiTpl body,
 * with RemainingLengthTpl as its length template.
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

public class ElementUInt8ArrayTypeTpl extends RichRecordTpl {

    /**
     * Shared instance created during class initialization; the constructor being public means it
     * need not be the only one.
     */
    public static final ElementUInt8ArrayTypeTpl INSTANCE = new ElementUInt8ArrayTypeTpl();

    public ElementUInt8ArrayTypeTpl() {
        super(
                "uInt8ArrayType"
                ,null
                ,null
                , RemainingLengthTpl.INSTANCE
        );

        // Binds the signature field template to the value 1969827896, boxed by Integer.valueOf and
        // wrapped by ValueFactory.
        addCheck(
                new CheckFieldMatch(
                        TypeSignatureTpl.INSTANCE
                        ,
                        ValueFactory.createValue(
                                Integer.valueOf(1969827896)
                        )
                )
        );

        this.setVisible(false);
    }

    /**
     * Registers the child templates in layout order; swapping any two calls changes the described
     * layout.
     */
    public void constitute() {
        addElementTemplate(TypeSignatureTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
        // The part after the placeholder is read with VariableTextUSAsciiTpl.INSTANCE.
        addLazyElementTemplate(VariableTextUSAsciiTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        // Each call produces a new RichRecord linked to the parent and this shared template.
        return new RichRecord(
            parent
            ,this
        );
    }
}
