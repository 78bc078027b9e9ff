/*
 * Template for the LUT data field: it takes all remaining bytes as a raw blob, and each occurrence
 * becomes a LUTData, so the display shows a placeholder instead of the bytes.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBlob;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class LUTDataTpl extends RichFieldTpl {
	public final static LUTDataTpl INSTANCE = new LUTDataTpl();
	
	public LUTDataTpl() {
		super("Data", "LUT Data", RemainingLengthTpl.INSTANCE, RawBlob.INSTANCE);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new LUTData(parentElement, this);
	}
}
