/*
 * Template for an eight-byte data offset read as signed binary, so a value with its top bit set
 * yields a negative offset; instantiate returns a plain RichField for each parent.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class DATAPOSTpl extends RichFieldTpl {

	public static final DATAPOSTpl INSTANCE = new DATAPOSTpl();

	public DATAPOSTpl() {
		super("DATAPOS", "Data offset", FixedLengthTpl.LENGTH_8, BinaryInteger.SBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}
}
