/*
 * Template for the high-byte field MDh, read with the LENGTH_1 fixed length as BinaryInteger.UBIN
 * and printed by a plain RichField. MMC91ValueTpl is its low-byte counterpart MDl.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class MMC90ValueTpl extends RichFieldTpl {

    public static final MMC90ValueTpl INSTANCE = new MMC90ValueTpl();

    public MMC90ValueTpl() {
        super( "MDh", "High-Byte", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN );
    }


    @Override
    public RichField instantiate( final L2ParentElement parentElement ) {
        // No 255 special case applies here, unlike the MMC0EValue and MMCA0Value fields.
        return new RichField( parentElement, this );
    }

}
