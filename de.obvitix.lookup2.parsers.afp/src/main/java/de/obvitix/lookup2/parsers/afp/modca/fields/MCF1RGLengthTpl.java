/*
 * Template for the repeating group length field, read with the LENGTH_1 fixed length as
 * BinaryInteger.UBIN. It creates MCF1RGLength instances so the value read is published as a
 * context variable.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class MCF1RGLengthTpl extends RichFieldTpl {

    public static final MCF1RGLengthTpl INSTANCE = new MCF1RGLengthTpl();

    public MCF1RGLengthTpl() {
        super( "MCF1RGLength", "Repeating Group Length", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN );
    }


    @Override
    public RichField instantiate( final L2ParentElement parentElement ) {
        // Returning a plain RichField here would skip the publishing step in afterRead.
        return new MCF1RGLength( parentElement, this );
    }

}
