package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * <strong><i>DescendDp</i></strong>: Descender depth<br />
 * The depth of the descender, as a signed binary value.
 * 
 */
public class DescendDpTpl extends RichFieldTpl {

	/**
	 * Static instance of {@link DescendDpTpl}
	 */
	public static final DescendDpTpl INSTANCE = new DescendDpTpl();

	/**
	 * Default constructor
	 */
	public DescendDpTpl() {
		// Two bytes, signed, giving a range of -32768 to 32767, so the depth may carry either
		// sign.
		super("DescendDp", "Descender depth", (L2RichLengthTpl) FixedLengthTpl.LENGTH_2,
				(L2RichDataType) BinaryInteger.SBIN);
	}

	/**
	 * @see de.obvitix.lookup2.parsers.api.rich.L2RichTemplate#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement) .
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// Plain RichField, since the value needs no special printing.
		return new RichField(parent, this);
	}

}
