package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLengthTpl;

public class RGLength2 {
	/**
	 * A shared LengthFieldLengthTpl built on the two-byte RGLength2FieldTpl.INSTANCE; otherwise it
	 * matches RGLength.
	 */
	public static final LengthFieldLengthTpl INSTANCE = new LengthFieldLengthTpl(
		RGLength2FieldTpl.INSTANCE,
		true
	);
}
