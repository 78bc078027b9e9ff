/*
 * Describes the horizontal scale factor field with the LENGTH_2 fixed length and UBIN type. Its
 * fields are GenericIntegerNotSpecifiedField objects, so a zero value is shown as {Not specified}.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class HFSTpl extends RichFieldTpl {
	public static final HFSTpl INSTANCE = new HFSTpl();
	
	public HFSTpl(){
		super("HFS", "Horizontal scale factor", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new GenericIntegerNotSpecifiedField(parentElement, this);
	}
}
