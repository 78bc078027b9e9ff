/*
 * Defines the two-byte object-area rotation field, whose raw bytes BinaryOrientation turns into a
 * rotation value. A single shared template creates plain RichField instances. getValueSet offers
 * the Orientations entries as the known values. printUnknownEntity renders any value outside that
 * set as degrees and minutes.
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
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * Object area's X-axis rotation
 */
public class XoaOrentTpl extends RichFieldTpl {
    /**
     * Singleton
     */
    public static final XoaOrentTpl INSTANCE = new XoaOrentTpl();

    public XoaOrentTpl() {
        super("XoaOrent", "Object area's X-axis rotation", FixedLengthTpl.LENGTH_2, BinaryOrientation.INSTANCE);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    public L2RichValueEntity[] getValueSet() {
        return Orientations.values();
    }

    /**
     * Whole degrees come from truncating the value, and minutes come from the rounded fractional
     * part times 60.
     */
    public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
        double dval = value.asDouble();
        int degrees = (int) dval;
        int minutes = (int) Math.round((dval - degrees) * 60);
        // Zero minutes are left out, so 45.5 prints as "45° 30'" and 90.0 prints as "90°".
        return degrees + "°" + (minutes > 0 ? " " + minutes + "'" : "");
    }
}
