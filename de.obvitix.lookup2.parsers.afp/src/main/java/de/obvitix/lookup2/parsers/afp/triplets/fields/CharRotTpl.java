/*
 * Defines a two-byte character rotation field decoded by BinaryOrientation. Readable names come
 * from the Orientations entries that getValueSet returns, and printUnknownEntity formats a value
 * as hex with an (unknown) tag.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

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

public class CharRotTpl extends RichFieldTpl {
    public static final CharRotTpl INSTANCE = new CharRotTpl();
    
    public CharRotTpl(){
        super("CharRot", "Character rotation", FixedLengthTpl.LENGTH_2, BinaryOrientation.INSTANCE);
    }
    
    /**
     * Each call builds a new RichField that keeps this shared template as its definition.
     */
    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
    
    /**
     * Lists the Orientations entries as the known values of this field.
     */
    public L2RichValueEntity[] getValueSet() {
        return Orientations.values();
    }
    
    /**
     * Passes a width argument of 2, the same as the field length, and wraps the hex form in x' and
     * '.
     */
    public String printUnknownEntity(L2RichValue<?> value)
            throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)";
    }
    
}
