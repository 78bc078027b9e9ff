/*
 * Template for the low-byte field MDl, read with the LENGTH_1 fixed length as BinaryInteger.UBIN
 * and printed by a plain RichField. It is paired in naming with the high-byte MDh of
 * MMC90ValueTpl.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class MMC91ValueTpl extends RichFieldTpl {

    public static final MMC91ValueTpl INSTANCE = new MMC91ValueTpl();

    public MMC91ValueTpl() {
        super( "MDl", "Low-Byte", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN );
    }


    @Override
    public RichField instantiate( final L2ParentElement parentElement ) {
        // Every value prints through the inherited RichField text, with no special value mapped to
        // a word.
        return new RichField( parentElement, this );
    }

}
