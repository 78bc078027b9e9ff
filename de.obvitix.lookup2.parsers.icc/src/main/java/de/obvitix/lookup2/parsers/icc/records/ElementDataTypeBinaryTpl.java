/*
 * Matches a 'data' tag element whose data flag marks binary content and describes it as signature,
 * FIXLEN_4 placeholder, flag field and raw byte array. The constructor registers two checks, one
 * on the signature and one on the flag at offset 8, so only elements that pass both take this
 * layout. constitute adds all four fields lazily, and instantiate makes a record for each match.
 */
package de.obvitix.lookup2.parsers.icc.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.icc.PlaceholderTpl;
import de.obvitix.lookup2.parsers.icc.fields.ByteArrayTpl;
import de.obvitix.lookup2.parsers.icc.fields.DataTypeTypeTpl;
import de.obvitix.lookup2.parsers.icc.fields.TypeSignatureTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatchMultiple;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class ElementDataTypeBinaryTpl extends RichRecordTpl {

    /**
     * Shared instance created at class load.
     */
    public static final ElementDataTypeBinaryTpl INSTANCE = new ElementDataTypeBinaryTpl();

    public ElementDataTypeBinaryTpl() {
        // The length comes from RemainingLengthTpl, so the byte array is not sized here.
        super("dataType (Binary)", null, null, (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);

        // type signature 'data'
        addCheck(new CheckFieldMatch(TypeSignatureTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x64617461))));
        // data flag at offset 8: binary, accepted in either byte order
        addCheck(new CheckFieldMatchMultiple(
                8,
                DataTypeTypeTpl.INSTANCE,
                new L2RichValue[]{ValueFactory.createValue(1), ValueFactory.createValue(0x01000000)}));

        // The record is marked not visible once both checks are registered.
        setVisible(false);
    }

    public void constitute() {
        // Unlike the UTF-8 variant, the signature here is also added through the lazy method.
        addLazyElementTemplate(TypeSignatureTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
        // Both constructor checks read this flag at offset 8: it must be 1, or 0x01000000, which
        // is the same value read in the opposite byte order.
        addLazyElementTemplate(DataTypeTypeTpl.INSTANCE);
        // ByteArrayTpl reads the payload as bytes, where the UTF-8 variant reads text.
        addLazyElementTemplate(ByteArrayTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        // Returns a new record bound to the parent and this template.
        return new RichRecord(parent, this);
    }
}
