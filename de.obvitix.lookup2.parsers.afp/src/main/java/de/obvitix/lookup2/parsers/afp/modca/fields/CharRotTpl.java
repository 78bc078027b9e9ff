/*
 * Describes the two-byte Character Rotation field, read through BinaryOrientation, and adds two
 * printing hooks: the known orientation entities come from the Orientations enum, and any value
 * outside that set is printed as hex with an unknown marker. instantiate creates a plain RichField
 * for each occurrence.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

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

/**
 * Character Rotation (CharRot)
 *
 * Two-byte orientation value; known values are the entries of {@link Orientations}.
 */
public class CharRotTpl extends RichFieldTpl {
    /**
     * Shared template; a separate field per occurrence comes from instantiate.
     */
    public final static CharRotTpl INSTANCE = new CharRotTpl();

    public CharRotTpl() {
        super("CharRot", "Character rotation", FixedLengthTpl.LENGTH_2, BinaryOrientation.INSTANCE);
    }

    @Override public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    /**
     * Supplies every Orientations constant as the set of known values; this set is rebuilt on each
     * call because values() returns a new array.
     */
    public L2RichValueEntity[] getValueSet() {
        return Orientations.values();
    }

    /**
     * Builds the label for a value outside the known set: the number goes to
     * ValueHelper.longToHexString, which receives 2 and the x' and ' delimiters, then " -
     * (unknown)" is appended. An L2Exception from asLong propagates to the caller.
     */
    public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)";
    }
}
