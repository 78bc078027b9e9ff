/*
 * Template for the character box width, a two-byte unsigned binary field defined the same way as
 * the box height. INSTANCE is the shared template, and instantiate wraps each occurrence in a
 * plain RichField under its parent.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * <strong><i>CharBoxWd</i></strong>: Character Box Width<br />
 * Character box width.
 * 
 */
public class CharBoxWdTpl extends RichFieldTpl {

	/**
	 * Static instance of {@link CharBoxWdTpl}
	 */
	public static final CharBoxWdTpl INSTANCE = new CharBoxWdTpl();

	/**
	 * Default constructor
	 */
	public CharBoxWdTpl() {
		// LENGTH_2 with UBIN limits the width to 0 through 65535. A width can never be negative
		// here, unlike the SBIN fields such as C-Space.
		super("CharBoxWd", "Character Box Width", (L2RichLengthTpl) FixedLengthTpl.LENGTH_2,
				(L2RichDataType) BinaryInteger.UBIN);
	}

	/**
	 * @see de.obvitix.lookup2.parsers.api.rich.L2RichTemplate#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement) .
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// Each call returns a new RichField bound to this template, so the parsed occurrences
		// never share state.
		return new RichField(parent, this);
	}

}
