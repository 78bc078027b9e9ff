/*
 * Template for the em-space increment, a two-byte unsigned binary field giving the nominal
 * em-space size. INSTANCE is the shared template, and instantiate wraps each occurrence in a plain
 * RichField under its parent.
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
 * <strong><i>EmSpInc</i></strong>: Em-Space increment<br />
 * The nominal size of the em-space.
 * 
 */
public class EmSpIncTpl extends RichFieldTpl {

	/**
	 * Static instance of {@link EmSpIncTpl}
	 */
	public static final EmSpIncTpl INSTANCE = new EmSpIncTpl();

	/**
	 * Default constructor
	 */
	public EmSpIncTpl() {
		// Read as UBIN over two bytes, so the increment ranges from 0 to 65535 and is never
		// negative.
		super("EmSpInc", "Em-Space increment", (L2RichLengthTpl) FixedLengthTpl.LENGTH_2,
				(L2RichDataType) BinaryInteger.UBIN);
	}

	/**
	 * @see de.obvitix.lookup2.parsers.api.rich.L2RichTemplate#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement) .
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// No custom printing applies, so each occurrence is a plain RichField bound to this
		// template.
		return new RichField(parent, this);
	}

}
