/*
 * Defines the media finish field, a UTF-16BE text of length four that is checked against the
 * eleven constants of the nested Values enum. getValueSet lists those constants, and printValue or
 * printUnknownEntity renders known and other values. INSTANCE is the shared template, and
 * instantiate gives a parent a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * Media finish field definition.
 */
public class CMRMediaFinishTpl extends RichFieldTpl {
    /**
     * Codes are two lowercase letters except NOT, which uses @@; NO (None) and NOT (Not specified)
     * are separate entries. Two UTF-16BE characters of two bytes each make four, matching LENGTH_4
     * if that length counts bytes.
     */
    public enum Values implements L2RichValueEntity {
        CM(ValueFactory.createValue("cm"), "Commodity"),
        CT(ValueFactory.createValue("ct"), "Coated"),
        GL(ValueFactory.createValue("gl"), "Glossy"),
        HG(ValueFactory.createValue("hg"), "High-gloss"),
        MT(ValueFactory.createValue("mt"), "Matte"),
        NO(ValueFactory.createValue("no"), "None"),
        NP(ValueFactory.createValue("np"), "Newsprint"),
        SG(ValueFactory.createValue("sg"), "Semi-gloss"),
        ST(ValueFactory.createValue("st"), "Satin"),
        TR(ValueFactory.createValue("tr"), "Treated"),
        NOT(ValueFactory.createValue("@@"), "Not specified"),
        ;

        private final L2RichValue<?> value;
        private final String description;

        Values(L2RichValue<?> value, String description) {
            this.value = value;
            this.description = description;
        }

        @Override
        public L2RichValue<?> getValue() {
            return value;
        }

        @Override
        public String getDescription() {
            return description;
        }

        public String printValue() {
            return value.toString() + " - " + description;
        }
    }

    public static final CMRMediaFinishTpl INSTANCE = new CMRMediaFinishTpl();

    public CMRMediaFinishTpl() {
        // Uses the shared FixedLengthTpl.LENGTH_4, the same constant CMRSigTpl and
        // CMRLengthFieldTpl use, rather than a length of its own.
        super("Finish", "Media Finish",
            FixedLengthTpl.LENGTH_4,
            StringText.UTF_16BE
        );
    }

    public RichField instantiate(L2ParentElement parent) {
        return new RichField(parent, this);
    }

    public L2RichValueEntity[] getValueSet() {
        return Values.values();
    }

    /**
     * Mirrors printValue but puts (unknown) after the dash, so a code outside Values still prints.
     */
    public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
        return value.toString() + " - (unknown)";
    }
}
