package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Field BANDNUM
 * <p><code>
 * <pre>
 *     AFP Name: BANDNUM
 *     Name: Band number
 *     Length: 1
 *     Type: binary unsigned
 * </pre>
 * </code>
 *
 */
public class BANDNUMTpl extends RichFieldTpl {
	
	/**
	 * Singleton instance.
	 */
	public static final BANDNUMTpl INSTANCE = new BANDNUMTpl();
	
	/**
	 * Plain one-byte unsigned number in the range 0 to 255. It has no value set, so any byte is
	 * shown as its number.
	 */
	public BANDNUMTpl() {
		super("BANDNUM", "Band number", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}
}
