/*
 * Template for the adjustment in pels field, registered under the id HPA and read with the
 * LENGTH_1 fixed length as BinaryInteger.UBIN.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class MMC0EValueTpl extends RichFieldTpl {

    public static final MMC0EValueTpl INSTANCE = new MMC0EValueTpl();

    public MMC0EValueTpl() {
        super( "HPA", "Adjustment in pels", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN ); //I18N
    }


    @Override
    public RichField instantiate( final L2ParentElement parentElement ) {
        // Uses MMC0EValue so that a value of 255 prints as '{unchanged}' instead of the number,
        // while all other values keep the inherited formatting.
        return new MMC0EValue( parentElement, this );
    }

}
