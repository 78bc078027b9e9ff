/*
 * Defines the PTOCARI single-value field, whose allowed entries come from the shared
 * RenderingIntentValues enum. getValueSet returns those entries, and printUnknownEntity prints
 * other values as hex with an (unknown) tag. instantiate binds a new RichField per parent element.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.RenderingIntentValues;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class PTOCARITpl extends RichFieldTpl {
    
    public static final PTOCARITpl INSTANCE = new PTOCARITpl(); 

    public PTOCARITpl() {
        super(
                "PTOCARI",
                "... for PTOCA objects",
                FixedLengthTpl.LENGTH_1,
                BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
    
    public L2RichValueEntity[] getValueSet() {
        return RenderingIntentValues.values();
    }

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
