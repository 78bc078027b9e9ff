/*
 * Describes the four-byte SWEEP angle field decoded with BinaryDoubleAngle and held in a plain
 * RichField.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.BinaryDoubleAngle;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/** Template for the sweep angle field */
public class SweepAngleTpl extends RichFieldTpl {
    
    public static final SweepAngleTpl INSTANCE = new SweepAngleTpl();
    
    public SweepAngleTpl() {
        // Same length and data type as StartAngleTpl, so both angles are decoded alike.
        super("SWEEP", "Sweep Angle",
              FixedLengthTpl.LENGTH_4,
              BinaryDoubleAngle.INSTANCE
        );
    }
    
    @Override public RichField instantiate(final L2ParentElement parentElement) { return new RichField(parentElement, this); }
}
