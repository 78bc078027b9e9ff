/*
 * Field template labelled Version, read with the LENGTH_1 fixed length and the UBIN data type.
 * Record templates refer to the shared INSTANCE. Each instantiate call wraps the template in a new
 * RichField under the given parent.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * The Class VERSIONTpl.
 */
public class VERSIONTpl extends RichFieldTpl {
	
	/** The Constant INSTANCE. */
	public static final VERSIONTpl INSTANCE = new VERSIONTpl();

	/**
	 * Instantiates a new vERSION tpl.
	 */
	public VERSIONTpl() {
		super("VERSION", "Version", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}
}
