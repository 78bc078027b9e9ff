/*
 * Template for a hidden field of raw bytes that fills a gap in the data, either of a fixed length
 * or of the remaining length. Shared instances cover the fixed lengths 1, 2, 3, 4 and 8 and the
 * remaining length. Any other fixed length is built through the int constructor. Each
 * instantiation returns a plain RichField bound to the template.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBlob;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * Parser template for a parser element to represent a gap of data.
 */
public class PlaceholderTpl extends RichFieldTpl {

	public static final PlaceholderTpl FIXLEN_1 = new PlaceholderTpl(FixedLengthTpl.LENGTH_1);
	public static final PlaceholderTpl FIXLEN_2 = new PlaceholderTpl(FixedLengthTpl.LENGTH_2);
	public static final PlaceholderTpl FIXLEN_3 = new PlaceholderTpl(FixedLengthTpl.LENGTH_3);
	public static final PlaceholderTpl FIXLEN_4 = new PlaceholderTpl(FixedLengthTpl.LENGTH_4);
	public static final PlaceholderTpl FIXLEN_8 = new PlaceholderTpl(FixedLengthTpl.LENGTH_8);
	public static final PlaceholderTpl REMAINING = new PlaceholderTpl(RemainingLengthTpl.INSTANCE);
	
	/**
	 * Creates the template.
	 */
	public PlaceholderTpl(int fixLength) {
		// The int is wrapped in a new FixedLengthTpl, so PlaceholderTpl(5) yields a five-byte gap.
		this(new FixedLengthTpl(fixLength));
	}
	
	/**
	 * Creates the template.
	 */
	public PlaceholderTpl(L2RichLengthTpl<?> length) {
		super("Placeholder", null, length, RawBlob.INSTANCE);
		// Hidden, so the gap takes up its bytes without appearing as a visible field.
		setVisible(false);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
