/*
 * Field template for the two-byte signed baseline position. instantiate returns a BPos rather than
 * a plain RichField, so the value prints with an explicit sign and digit grouping.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class BPosTpl extends RichFieldTpl {

	public static final BPosTpl INSTANCE = new BPosTpl();
	
	public BPosTpl() {
		// Two bytes read as SBIN give a range of -32768 to 32767.
		super("BPos", "Baseline Position", (L2RichLengthTpl) FixedLengthTpl.LENGTH_2,
				(L2RichDataType) BinaryInteger.SBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new BPos(parent, this);
	}
}
