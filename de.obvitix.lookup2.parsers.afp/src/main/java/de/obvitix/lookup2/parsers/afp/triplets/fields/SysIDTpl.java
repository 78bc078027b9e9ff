/*
 * Declares an eight-byte field labelled SysID whose bytes are decoded as text through
 * StringTextTripletEncoding rather than read as a number. The shared INSTANCE creates a new
 * RichField bound to itself for each parent element containing the field, and there is no value
 * set to match against.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextTripletEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * <p>(RCompStatus triplet, SrsResAccG description) System ID of the data 
 * stream that created the resource</p>
 */
public class SysIDTpl extends RichFieldTpl {

	public SysIDTpl() {
		super("SysID", "System ID", FixedLengthTpl.LENGTH_8, StringTextTripletEncoding.INSTANCE);
	}

	public static final SysIDTpl INSTANCE = new SysIDTpl();
	
	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
	
}
