/*
 * Defines a field template with the LENGTH_1 fixed length and UBIN type whose values are described
 * by the RenderingIntentValues entities. Fields are plain RichField objects, and a value outside
 * that set is printed as hex marked unknown.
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

public class GOCARITpl extends RichFieldTpl {
    public static final GOCARITpl INSTANCE = new GOCARITpl();
    
    public GOCARITpl() {
        super("GOCARI", "... for GOCA objects", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
    
    public L2RichValueEntity[] getValueSet(){
        return RenderingIntentValues.values();
    }
	
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
	    // Prints the value in hex between x' and ', then appends ' - (unknown)'. An L2Exception
	    // thrown by asLong goes to the caller unchanged.
	    return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
