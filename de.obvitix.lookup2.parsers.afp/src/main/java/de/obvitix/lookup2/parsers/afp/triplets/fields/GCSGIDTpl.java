/*
 * Describes the GCSGID field as a template with the LENGTH_2 fixed length and the UBIN integer
 * type, and builds a field object for a parent element from it.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class GCSGIDTpl extends RichFieldTpl {
	public static final GCSGIDTpl INSTANCE = new GCSGIDTpl();
	
	public GCSGIDTpl(){
		super("GCSGID", "Graphics Character Set Global Identifier", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		// Returns a GCSGID object rather than a plain RichField, so how the value is shown comes
		// from that class.
		return new GCSGID(parentElement, this);
	}
}
