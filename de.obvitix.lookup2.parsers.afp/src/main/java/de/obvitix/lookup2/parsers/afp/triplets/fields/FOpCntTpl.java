/*
 * Describes the FOpCnt field, an unsigned binary integer of fixed length LENGTH_1, and creates
 * GenericIntegerNotSpecifiedField objects for it.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Operations
 */
public class FOpCntTpl extends RichFieldTpl{

	public static final FOpCntTpl INSTANCE = new FOpCntTpl();

	public FOpCntTpl() {
		super("FOpCnt", "Operations", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		// Uses GenericIntegerNotSpecifiedField rather than a plain RichField, so printing follows
		// that class.
		return new GenericIntegerNotSpecifiedField(parent, this);
	}

}
