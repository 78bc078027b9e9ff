package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Field BITCNT
 * <p><code>
 * <pre>
 *     AFP Name: BITCNT
 *     Name: Bit count for the band
 *     Length: 1
 *     Type: binary unsigned
 * </pre>
 * </code>
 *
 */
public class BITCNTTpl extends RichFieldTpl {
	
	/**
	 * Singleton instance.
	 */
	public static final BITCNTTpl INSTANCE = new BITCNTTpl();
	
	/**
	 * Bit count for one band, read as a single unsigned byte in the range 0 to 255. It has no
	 * value table.
	 */
	public BITCNTTpl() {
		super("BITCNT", "Bit count for the band", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}
}
