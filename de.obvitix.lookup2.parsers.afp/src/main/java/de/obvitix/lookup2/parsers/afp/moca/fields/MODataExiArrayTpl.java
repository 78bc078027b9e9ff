/*
 * Template for a data array that takes all remaining bytes and decodes them with ExiBuffer; it
 * creates a MODataArray, so MOContent finds it the same way as the other variants.
 */
package de.obvitix.lookup2.parsers.afp.moca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.ExiBuffer;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class MODataExiArrayTpl extends RichFieldTpl {

	public static final MODataExiArrayTpl INSTANCE = new MODataExiArrayTpl();

	public MODataExiArrayTpl() {
		super("Data", "EXIF compressed data", RemainingLengthTpl.INSTANCE, ExiBuffer.INSTANCE);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new MODataArray(parentElement, this);
	}
}
