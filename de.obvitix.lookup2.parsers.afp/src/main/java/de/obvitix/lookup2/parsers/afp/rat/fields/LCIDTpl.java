/*
 * Defines the two-byte unsigned binary field LCID, titled Language Code ID. It produces LCID
 * objects so that each occurrence is titled by its position.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class LCIDTpl extends RichFieldTpl {

	public static final LCIDTpl INSTANCE = new LCIDTpl();

	public LCIDTpl() {
		super("LCID", "Language Code ID", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new LCID(parentElement, this);
	}

}
