/*
 * A field template that skips a given number of bytes as an invisible raw blob, so later fields
 * start at the right offset. Shared constants cover the common fixed widths and a "rest of the
 * data" width. Other widths can be made through the int constructor.
 */
package de.obvitix.lookup2.parsers.icc;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBlob;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * Field template to reserve space in the layout without parsing content.
 * 
 */
public class PlaceholderTpl extends RichFieldTpl {
	public static final PlaceholderTpl FIXLEN_1 = new PlaceholderTpl((L2RichLengthTpl) FixedLengthTpl.LENGTH_1);
	public static final PlaceholderTpl FIXLEN_2 = new PlaceholderTpl((L2RichLengthTpl) FixedLengthTpl.LENGTH_2);
	public static final PlaceholderTpl FIXLEN_3 = new PlaceholderTpl((L2RichLengthTpl) FixedLengthTpl.LENGTH_3);
	public static final PlaceholderTpl FIXLEN_4 = new PlaceholderTpl((L2RichLengthTpl) FixedLengthTpl.LENGTH_4);
	public static final PlaceholderTpl FIXLEN_8 = new PlaceholderTpl((L2RichLengthTpl) FixedLengthTpl.LENGTH_8);
	/**
	 * Takes up whatever bytes are left in the parent, rather than a fixed count.
	 */
	public static final PlaceholderTpl REMAINING = new PlaceholderTpl((L2RichLengthTpl) RemainingLengthTpl.INSTANCE);

	public PlaceholderTpl(int fixLength) {
		this((L2RichLengthTpl) new FixedLengthTpl(fixLength));
	}

	public PlaceholderTpl(L2RichLengthTpl<?> length) {
		super("Placeholder", null, (L2RichLengthTpl) length, (L2RichDataType) RawBlob.INSTANCE);
		// Hidden in every case, so reserved bytes never show up as a visible field.
		setVisible(false);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		// Makes a plain RichField, so the bytes are kept as they are and are not interpreted.
		return new RichField(parentElement, this);
	}

}
