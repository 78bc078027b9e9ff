/*
 * Describes IPos as a two-byte signed binary integer and creates IPos objects, which print through
 * the pattern "+#,##0;-#". In an English locale, 1500 prints as "+1,500" and -20 as "-20", and a
 * read failure prints "{Error}" and marks the parent.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Inline Position
 * 
 */
public class IPosTpl extends RichFieldTpl {

	/**
	 * Shared template that parsers can reference instead of constructing a new one.
	 */
	public static final IPosTpl INSTANCE = new IPosTpl();

	/**
	 * Constructor.
	 */
	public IPosTpl() {
		// SBIN decoding is what allows negative positions, which the minus branch of the IPos
		// pattern then prints.
		super("IPos", "Inline Position", FixedLengthTpl.LENGTH_2, BinaryInteger.SBIN);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	public RichField instantiate(L2ParentElement parent) {
		return new IPos(parent, this);
	}

}
