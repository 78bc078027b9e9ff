/*
 * Defines the media color field, a UTF-16BE text of length six whose read value is matched against
 * the thirteen constants of the nested Values enum. getValueSet exposes those constants,
 * printValue renders a known one and printUnknownEntity renders any other value. INSTANCE is the
 * shared template, and instantiate attaches a plain RichField to a parent.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * Media Color entity definition.
 */
public class CMRMediaColorTpl extends RichFieldTpl {
    /**
     * Each code is three lowercase letters except NOT, which uses @@@; NOC (No color) and NOT (Not
     * specified) are distinct entries. Three UTF-16BE characters of two bytes each make six,
     * matching LENGTH_6 if that length counts bytes.
     */
    public enum Values implements L2RichValueEntity {
        BLU(ValueFactory.createValue("blu"), "Blue"),
        BUF(ValueFactory.createValue("buf"), "Buff"),
        GDR(ValueFactory.createValue("gdr"), "Goldenrod"),
        GRN(ValueFactory.createValue("grn"), "Green"),
        GRY(ValueFactory.createValue("gry"), "Gray"),
        IVY(ValueFactory.createValue("ivy"), "Ivory"),
        NOC(ValueFactory.createValue("noc"), "No color"),
        ORG(ValueFactory.createValue("org"), "Orange"),
        PNK(ValueFactory.createValue("pnk"), "Pink"),
        RED(ValueFactory.createValue("red"), "Red"),
        WHT(ValueFactory.createValue("wht"), "White"),
        YLW(ValueFactory.createValue("ylw"), "Yellow"),
        NOT(ValueFactory.createValue("@@@"), "Not specified"),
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

        /**
         * Joins the value's string form and the description with " - ", so for RED the text ends
         * in " - Red".
         */
        public String printValue() {
            return value.toString() + " - " + description;
        }
    }

    public static final CMRMediaColorTpl INSTANCE = new CMRMediaColorTpl();

    public CMRMediaColorTpl() {
        super("Color", "Media Color",
            CMRMediaWeightTpl.LENGTH_6,
            StringText.UTF_16BE
        );
    }

    public RichField instantiate(L2ParentElement parent) {
        return new RichField(parent, this);
    }

    /**
     * Values.values() returns a fresh array on each call, so a caller that changes it leaves the
     * enum untouched.
     */
    public L2RichValueEntity[] getValueSet() {
        return Values.values();
    }

    /**
     * Same layout as printValue with (unknown) in place of a description, for a read value such as
     * xyz that has no constant.
     */
    public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
        return value.toString() + " - (unknown)";
    }
}
