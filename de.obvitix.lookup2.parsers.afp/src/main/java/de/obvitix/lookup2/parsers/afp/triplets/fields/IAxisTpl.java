/*
 * Defines the inline axis field template. It reads its LENGTH_2 value through BinaryOrientation
 * rather than a BinaryInteger type, uses the Orientations entities as its value set and creates
 * plain RichField objects.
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

public class IAxisTpl extends RichFieldTpl {
    public static final IAxisTpl INSTANCE = new IAxisTpl();
    
    public IAxisTpl(){
        super("IAxis", "Inline axis", FixedLengthTpl.LENGTH_2, BinaryOrientation.INSTANCE);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
    
    public L2RichValueEntity[] getValueSet(){
        return Orientations.values();
    }

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
	    // Passes 2 as the width argument, matching the LENGTH_2 field, where the LENGTH_1
	    // templates pass 1. The result is the hex text between x' and ', followed by ' -
	    // (unknown)'.
	    return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)";
	}
}
