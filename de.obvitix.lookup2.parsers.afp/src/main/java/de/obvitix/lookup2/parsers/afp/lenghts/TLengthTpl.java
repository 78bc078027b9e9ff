/*
 * Template for the triplet length as a UBIN field whose extent comes from LENGTH, which reads
 * TLengthFieldTpl.
 */
package de.obvitix.lookup2.parsers.afp.lenghts;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLengthTpl;

public class TLengthTpl extends RichFieldTpl {
	/**
	 * Must stay above INSTANCE: static fields are initialised in order, and the TLengthTpl
	 * constructor reads LENGTH, which would still be null if it were declared later.
	 */
	public static final LengthFieldLengthTpl LENGTH = new LengthFieldLengthTpl(TLengthFieldTpl.INSTANCE, true);
	public static final TLengthTpl INSTANCE = new TLengthTpl();

	public TLengthTpl() {
		super("TLength", "Triplet Length", LENGTH, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
