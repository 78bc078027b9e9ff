/*
 * Defines the two-byte object-content rotation field, read through BinaryOrientation, with a
 * single shared template that creates plain RichField instances. Known values come from
 * Orientations. Unknown values are printed as raw hex with an "(unknown)" suffix, not converted to
 * degrees.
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
 * Object content's X-axis rotation
 */
public class XocaOrentTpl extends RichFieldTpl {
    /**
     * Singleton
     */
    public static final XocaOrentTpl INSTANCE = new XocaOrentTpl();

    public XocaOrentTpl() {
        super("XocaOrent", "Object content's X-axis rotation", FixedLengthTpl.LENGTH_2, BinaryOrientation.INSTANCE);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    public L2RichValueEntity[] getValueSet() {
        return Orientations.values();
    }

    public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
        // The width argument 2 matches the field's two-byte length. The hex text is wrapped as
        // x'…' to match the notation used in the field descriptions.
        return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)";
    }
}
