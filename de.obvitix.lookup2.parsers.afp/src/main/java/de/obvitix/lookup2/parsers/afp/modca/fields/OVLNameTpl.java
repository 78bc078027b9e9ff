/*
 * Describes the Overlay name field: eight fixed bytes decoded as text by StringTextBeginEncoding,
 * with one generic RichField element per occurrence.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextBeginEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Overlay name <br>
 */
public class OVLNameTpl extends RichFieldTpl {

        /** default instance of {@link OVLNameTpl} */
        public static final OVLNameTpl INSTANCE = new OVLNameTpl();

        /**
         * Creates a new template.
         */
        public OVLNameTpl() {
                // The length is fixed at eight bytes, matching the Medium Map name template, and
                // the data type is the text decoder rather than a binary integer.
                super("OVLName", "Overlay name", (L2RichLengthTpl) FixedLengthTpl.LENGTH_8, StringTextBeginEncoding.INSTANCE);
        }

        /**
         * Creates a plain RichField tied to this template, which supplies its name, length and
         * type.
         */
        @Override
        public RichField instantiate(final L2ParentElement parent) {
                return new RichField(parent, this);
        }
}
