/*
 * Declares the same one-byte MSSid field as MMCE1_1ValueTpl, with the same label, but with no
 * value table, so its values print without enum descriptions.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

@SuppressWarnings("unused")
public class MMCE1_2ValueTpl extends RichFieldTpl {

    public static final MMCE1_2ValueTpl INSTANCE = new MMCE1_2ValueTpl();

    public MMCE1_2ValueTpl() {
        // Shares the id and label with MMCE1_1ValueTpl, so the two fields can only be told apart
        // by their template class.
        super("MSSid", "Media Source ID", FixedLengthTpl.LENGTH_1,
              BinaryInteger.UBIN
             );
    }

    @Override
    public RichField instantiate(final L2ParentElement parent) {
        return new RichField(parent, this);
    }
}
