/*
 * Template for the character box height, a two-byte unsigned binary field. The shared INSTANCE is
 * the template, and instantiate gives each occurrence a plain RichField attached to its parent
 * element.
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
 * <strong><i>CharBoxHt</i></strong>: Character Box Height<br />
 * Character box height.
 * 
 */
public class CharBoxHtTpl extends RichFieldTpl {

	/**
	 * Static instance of {@link CharBoxHtTpl}
	 */
	public static final CharBoxHtTpl INSTANCE = new CharBoxHtTpl();

	/**
	 * Default constructor
	 */
	public CharBoxHtTpl() {
		// Two bytes read as UBIN give a range of 0 to 65535. Switching to SBIN would turn values
		// of 32768 and above into negative numbers.
		super("CharBoxHt", "Character Box Height", (L2RichLengthTpl) FixedLengthTpl.LENGTH_2,
				(L2RichDataType) BinaryInteger.UBIN);
	}

	/**
	 * @see de.obvitix.lookup2.parsers.api.rich.L2RichTemplate#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement) .
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// A plain RichField is used because nothing about this field needs special printing.
		return new RichField(parent, this);
	}

}
