/*
 * Describes the one-byte Position Identifier field, read as an unsigned binary integer, and
 * creates a plain RichField for each occurrence without a value set or custom printing.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Position Identifier <br>
 */
public class OAPosIDTpl extends RichFieldTpl {

        /** default instance of {@link OAPosIDTpl} */
        public static final OAPosIDTpl INSTANCE = new OAPosIDTpl();

        /**
         * Creates a new template.
         */
        public OAPosIDTpl() {
                // The short name is OAPosID and the display label is "Position Identifier". The
                // field is one fixed byte of type UBIN.
                super("OAPosID", "Position Identifier", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1,
                                (L2RichDataType) BinaryInteger.UBIN);
        }

        /**
         * A generic RichField is returned, so this field keeps no context variable and has no
         * behaviour after it is read.
         */
        @Override
        public RichField instantiate(final L2ParentElement parent) {
                return new RichField(parent, this);
        }
}
