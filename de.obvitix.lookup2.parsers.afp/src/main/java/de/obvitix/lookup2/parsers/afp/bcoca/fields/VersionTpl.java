/*
 * Template for the one-byte Version field, read with the BinaryInteger.UBIN type; parsers can use
 * the shared INSTANCE, and each instantiate call gives a new Version tied to the given parent.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class VersionTpl extends RichFieldTpl {
	public final static VersionTpl INSTANCE = new VersionTpl();
	
	public VersionTpl() {
		super("Version", "Version number", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new Version(parent, this);
	}
}
