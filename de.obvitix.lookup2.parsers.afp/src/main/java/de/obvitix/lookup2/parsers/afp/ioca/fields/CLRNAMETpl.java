/*
 * Describes a colorant-name field read as UTF-16BE text, with its length given by
 * Constants.IOCA_SDF_LENGTH; INSTANCE is the shared template, and instantiate gives each parent
 * element its own plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;

public class CLRNAMETpl extends RichFieldTpl {

        public static final CLRNAMETpl INSTANCE = new CLRNAMETpl();

        public CLRNAMETpl() {
                super("Name", "Colorant Name", Constants.IOCA_SDF_LENGTH, StringText.UTF_16BE);
        }

        @Override
        public RichField instantiate(final L2ParentElement parent) {
                return new RichField(parent, this);
        }
}
