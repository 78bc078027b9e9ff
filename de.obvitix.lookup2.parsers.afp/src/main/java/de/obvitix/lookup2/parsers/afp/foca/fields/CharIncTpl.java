/*
 * Template for the character increment, a two-byte unsigned binary field. The shared INSTANCE
 * serves as the template, and instantiate creates a plain RichField for each occurrence found
 * under a parent.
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
 * <strong><i>CharInc</i></strong>: Character increment<br />
 * The increment between characters.
 * 
 */
public class CharIncTpl extends RichFieldTpl {

	/**
	 * Static instance of {@link CharIncTpl}
	 */
	public static final CharIncTpl INSTANCE = new CharIncTpl();

	/**
	 * Default constructor
	 */
	public CharIncTpl() {
		// Declared as unsigned, so two bytes cover 0 to 65535. Changing the length constant would
		// shift the position of every field that follows it.
		super("CharInc", "Character increment", (L2RichLengthTpl) FixedLengthTpl.LENGTH_2,
				(L2RichDataType) BinaryInteger.UBIN);
	}

	/**
	 * @see de.obvitix.lookup2.parsers.api.rich.L2RichTemplate#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement) .
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// No custom printing applies, so the base RichField formatting shows the number.
		return new RichField(parent, this);
	}

}
