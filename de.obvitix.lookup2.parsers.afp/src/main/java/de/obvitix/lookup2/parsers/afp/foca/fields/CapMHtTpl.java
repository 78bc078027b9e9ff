package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * <strong><i>CapMHt</i></strong>: Cap-M height<br />
 * The height of the letter M, as a signed binary value.
 * 
 */
public class CapMHtTpl extends RichFieldTpl {

	/**
	 * Static instance of {@link CapMHtTpl}
	 */
	public static final CapMHtTpl INSTANCE = new CapMHtTpl();

	/**
	 * Default constructor
	 */
	public CapMHtTpl() {
		// Two bytes, signed, giving a range of -32768 to 32767; the value is not restricted to
		// positive heights.
		super("CapMHt", "Cap-M height", (L2RichLengthTpl) FixedLengthTpl.LENGTH_2, (L2RichDataType) BinaryInteger.SBIN);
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
