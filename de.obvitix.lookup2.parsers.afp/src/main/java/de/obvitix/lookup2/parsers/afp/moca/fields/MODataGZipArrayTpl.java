/*
 * Template for a data array that takes all remaining bytes and decodes them with GZipBuffer,
 * producing a MODataArray like the raw and EXI variants, so MOContent's lookup works for all
 * three.
 */
package de.obvitix.lookup2.parsers.afp.moca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.GZipBuffer;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class MODataGZipArrayTpl extends RichFieldTpl {

	public static final MODataGZipArrayTpl INSTANCE = new MODataGZipArrayTpl();

	public MODataGZipArrayTpl() {
		super("Data", "GZip compressed data", RemainingLengthTpl.INSTANCE, GZipBuffer.INSTANCE);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new MODataArray(parentElement, this);
	}
}
