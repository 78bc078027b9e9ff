/*
 * Matches a 'data' tag element whose data flag is 0 and lays it out as signature, FIXLEN_4
 * placeholder, flag field and UTF-8 text. Two checks in the constructor select it: the signature
 * and the flag at offset 8. A flag of 1 fails here and matches the binary template instead.
 * constitute adds the fields in order, and instantiate builds a record for each match.
 */
package de.obvitix.lookup2.parsers.icc.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.icc.PlaceholderTpl;
import de.obvitix.lookup2.parsers.icc.fields.DataTypeTypeTpl;
import de.obvitix.lookup2.parsers.icc.fields.TypeSignatureTpl;
import de.obvitix.lookup2.parsers.icc.fields.VariableTextUtf8Tpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class ElementDataTypeUtf8Tpl extends RichRecordTpl {

    /**
     * Shared template instance created at class load.
     */
    public static final ElementDataTypeUtf8Tpl INSTANCE = new ElementDataTypeUtf8Tpl();

    public ElementDataTypeUtf8Tpl() {
        // The length comes from RemainingLengthTpl rather than a fixed count.
        super("dataType (UTF-8)", null, null, (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);

        // type signature 'data'
        addCheck(new CheckFieldMatch(TypeSignatureTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x64617461))));
        // data flag at offset 8: text
        addCheck(new CheckFieldMatch(
                8,
                DataTypeTypeTpl.INSTANCE,
                ValueFactory.createValue(Integer.valueOf(0))));

        // The record is hidden after both checks are in place.
        setVisible(false);
    }

    public void constitute() {
        // The signature uses addElementTemplate, while the flag and text follow lazily; the check
        // at offset 8 relies on the flag keeping this position.
        addElementTemplate(TypeSignatureTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
        addLazyElementTemplate(DataTypeTypeTpl.INSTANCE);
        // VariableTextUtf8Tpl decodes the payload as UTF-8, where the binary variant keeps raw
        // bytes.
        addLazyElementTemplate(VariableTextUtf8Tpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        // Creates a fresh record for each parent, sharing this template.
        return new RichRecord(parent, this);
    }
}
