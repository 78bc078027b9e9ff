/*
 * Matches a tag element by its 'dtim' type signature and lays it out as the signature, a FIXLEN_4
 * placeholder and US-ASCII text. The constructor fixes the length source, the signature check and
 * hidden visibility. constitute adds the children in reading order, and instantiate turns each
 * matching element into its own record.
 */
package de.obvitix.lookup2.parsers.icc.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.icc.PlaceholderTpl;
import de.obvitix.lookup2.parsers.icc.fields.TypeSignatureTpl;
import de.obvitix.lookup2.parsers.icc.fields.VariableTextUSAsciiTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class ElementDateTimeTypeTpl extends RichRecordTpl {

    /**
     * Singleton created at class load; the public constructor allows further instances.
     */
    public static final ElementDateTimeTypeTpl INSTANCE = new ElementDateTimeTypeTpl();

    public ElementDateTimeTypeTpl() {
        // The length is taken from RemainingLengthTpl instead of a fixed size.
        super("dateTimeType", null, null, (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);

        // type signature 'dtim'
        addCheck(new CheckFieldMatch(TypeSignatureTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x6474696d))));

        setVisible(false);
    }

    public void constitute() {
        // Only the signature uses the non-lazy add, and the two following fields are added lazily,
        // in layout order.
        addElementTemplate(TypeSignatureTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
        addLazyElementTemplate(VariableTextUSAsciiTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        // Returns a new RichRecord linking the parent to this template.
        return new RichRecord(parent, this);
    }
}
