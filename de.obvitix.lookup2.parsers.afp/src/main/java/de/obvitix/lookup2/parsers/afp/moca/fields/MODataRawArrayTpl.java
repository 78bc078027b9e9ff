/*
 * Template for a data array that takes all remaining bytes as a RawBuffer; like the GZip and EXI
 * templates it yields a MODataArray, whose value MOContent casts to a ByteBufferValue.
 */
package de.obvitix.lookup2.parsers.afp.moca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBuffer;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class MODataRawArrayTpl extends RichFieldTpl {

	public static final MODataRawArrayTpl INSTANCE = new MODataRawArrayTpl();

	public MODataRawArrayTpl() {
		super("Data", "Uncompressed data", RemainingLengthTpl.INSTANCE, RawBuffer.INSTANCE);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new MODataArray(parentElement, this);
	}
}
