package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLengthTpl;

public class RGLength {
	/**
	 * A shared LengthFieldLengthTpl built on the one-byte RGLengthFieldTpl.INSTANCE.
	 */
	public static final LengthFieldLengthTpl INSTANCE = new LengthFieldLengthTpl(
		RGLengthFieldTpl.INSTANCE,
		true
	);
}
