/*
 * Field template labelled Height, read with the LENGTH_2 fixed length as UBIN. The class declares
 * no fields of its own beyond INSTANCE, and instantiate returns a fresh RichField under the given
 * parent on every call.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * The Class VSIZETpl.
 */
public class VSIZETpl extends RichFieldTpl {
	
	/** The Constant INSTANCE. */
	public static final VSIZETpl INSTANCE = new VSIZETpl();

	/**
	 * Instantiates a new vSIZE tpl.
	 */
	public VSIZETpl() {
		super("VSIZE", "Height", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}
}
