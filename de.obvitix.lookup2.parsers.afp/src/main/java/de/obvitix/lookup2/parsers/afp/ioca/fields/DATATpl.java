/*
 * Template for the image data field, which takes all remaining bytes as a raw blob; unlike the
 * other templates here, instantiate returns a DATA, so the bytes print as a placeholder.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBlob;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class DATATpl extends RichFieldTpl {

	public static final DATATpl INSTANCE = new DATATpl();

	public DATATpl() {
		super("DATA","Image Data", RemainingLengthTpl.INSTANCE, RawBlob.INSTANCE);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new DATA(parent, this);
	}
}
