/*
 * Describes the ChnlCde field as one unsigned binary byte and creates plain RichField objects for
 * it under a given parent, so its value is shown through the inherited formatting with no named
 * values or special cases.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Channel Code
 *
 */
public class ChnlCdeTpl extends RichFieldTpl {

	/**
	 * Shared template that parsers can reference instead of constructing a new one.
	 */
	public static final ChnlCdeTpl INSTANCE = new ChnlCdeTpl();

	/**
	 * Constructor.
	 */
	public ChnlCdeTpl() {
		super("ChnlCde", "Channel Code", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	public RichField instantiate(L2ParentElement parent) {
		// A new field is made per call; with a single unsigned byte the decoded value lies between
		// 0 and 255.
		return new RichField(parent, this);
	}

}
