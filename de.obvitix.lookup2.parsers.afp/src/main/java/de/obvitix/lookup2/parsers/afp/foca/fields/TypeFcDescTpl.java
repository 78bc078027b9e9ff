/*
 * Defines "Typeface description", a fixed 32-byte field decoded with StringText.EBCDIC_500; parsed
 * instances are plain RichField objects.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class TypeFcDescTpl extends RichFieldTpl {

	public static final TypeFcDescTpl INSTANCE = new TypeFcDescTpl();

	/**
	 * The shared length constants are not used here, so the 32-byte length gets its own
	 * FixedLengthTpl.
	 */
	public TypeFcDescTpl() {
		super("TypeFcDesc", "Typeface description",
				new FixedLengthTpl(32),
				StringText.EBCDIC_500);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
