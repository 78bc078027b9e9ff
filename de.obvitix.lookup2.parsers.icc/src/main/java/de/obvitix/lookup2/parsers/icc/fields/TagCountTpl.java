/*
 * Template for the "Count" field, a 4-length unsigned binary integer labelled "Tag Count". Its
 * instantiate method returns a TagCount, so the value is published to the context after reading.
 */
package de.obvitix.lookup2.parsers.icc.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class TagCountTpl extends RichFieldTpl {

	/**
	 * Single shared instance, created when the class loads.
	 */
	public static final TagCountTpl INSTANCE = new TagCountTpl();

	public TagCountTpl() {
		super("Count", "Tag Count", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new TagCount(parentElement, this);
	}

}
