/*
 * Field template for the number of vertical samples, using the LENGTH_1 fixed length and the UBIN
 * data type. The shared INSTANCE can serve many parents because instantiate creates a separate
 * RichField on every call, each pointing back here.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * The Class VSAMPLETpl.
 */
public class VSAMPLETpl extends RichFieldTpl {
	
	/** The Constant INSTANCE. */
	public static final VSAMPLETpl INSTANCE = new VSAMPLETpl();

	/**
	 * Instantiates a new vSAMPLE tpl.
	 */
	public VSAMPLETpl() {
		super("VSAMPLE", "No. of vertical samples", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}
}
