/*
 * Defines the template for a two-byte field decoded with the BinaryOrientation datatype. Its known
 * values are the Orientations entries, and any other value prints as hex marked unknown.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.afp.Orientations;
import de.obvitix.lookup2.parsers.afp.datatypes.BinaryOrientation;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class ITxtOrentTpl extends RichFieldTpl {
    /**
     * Shared instance of the template; the constructor stays public, so more instances can still
     * be made.
     */
    public static final ITxtOrentTpl INSTANCE = new ITxtOrentTpl();

    public ITxtOrentTpl() {
        super("ITxtOrent", "I-axis orientation", FixedLengthTpl.LENGTH_2, BinaryOrientation.INSTANCE);
    }

    @Override
    public RichField instantiate(L2ParentElement parent) {
        return new RichField(parent, this);
    }

    /**
     * Supplies the known orientation entries that a parsed value can be matched against.
     */
    public L2RichValueEntity[] getValueSet() {
        return Orientations.values();
    }

    /**
     * Formats the raw long as hex through ValueHelper with width argument 2, matching the two-byte
     * fixed length, between the x' and ' delimiters, then appends " - (unknown)".
     */
    public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)";
    }


}
