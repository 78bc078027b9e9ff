/*
 * Template for a one-byte unsigned binary sequence indicator field, shared through INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class SeqIndTpl extends RichFieldTpl {
	
	public static final SeqIndTpl INSTANCE = new SeqIndTpl();
	
	public SeqIndTpl() {
		super("SeqInd", "Sequence indicator", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		// Each occurrence is a plain RichField without a value set, so no code is given a meaning
		// here.
		return new RichField(parent, this);
	}
	
}
