/*
 * Template for the font's default baseline increment, a two-byte unsigned binary field. The shared
 * INSTANCE is the template, and instantiate wraps each occurrence in a plain RichField under its
 * parent element.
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
 * <strong><i>DefBInc</i></strong>: Default baseline increment<br />
 * The default baseline increment of the font.
 * 
 */
public class DefBIncTpl extends RichFieldTpl {

	/**
	 * Static instance of {@link DefBIncTpl}
	 */
	public static final DefBIncTpl INSTANCE = new DefBIncTpl();

	/**
	 * Default constructor
	 */
	public DefBIncTpl() {
		// Two bytes of UBIN hold 0 to 65535. Changing the length constant would move the offset of
		// every field parsed after this one.
		super("DefBInc", "Default baseline increment", (L2RichLengthTpl) FixedLengthTpl.LENGTH_2,
				(L2RichDataType) BinaryInteger.UBIN);
	}

	/**
	 * @see de.obvitix.lookup2.parsers.api.rich.L2RichTemplate#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement) .
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// No special printing is needed, so the base RichField shows the value as a number.
		return new RichField(parent, this);
	}

}
