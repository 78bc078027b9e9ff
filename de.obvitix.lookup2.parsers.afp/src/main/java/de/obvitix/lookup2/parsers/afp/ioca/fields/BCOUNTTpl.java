package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Field BCOUNT
 * <p><code>
 * <pre>
 *     AFP Name: BCOUNT
 *     Name: No. of bands
 *     Length: 1
 *     Type: binary unsigned
 * </pre>
 * </code>
 *
 */
public class BCOUNTTpl extends RichFieldTpl {
	
	/**
	 * Singleton instance.
	 */
	public static final BCOUNTTpl INSTANCE = new BCOUNTTpl();
	
	/**
	 * One unsigned byte giving the number of bands, in the range 0 to 255. It has no value table.
	 */
	public BCOUNTTpl() {
		super("BCOUNT", "No. of bands", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}
}
