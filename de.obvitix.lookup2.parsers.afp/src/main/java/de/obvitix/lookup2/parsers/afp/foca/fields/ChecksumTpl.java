/*
 * Template for a four-byte unsigned checksum over the font contents. INSTANCE is the shared
 * template, and instantiate wraps each occurrence in a plain RichField under the given parent
 * element.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * <strong><i>Checksum</i></strong>: Checksum<br />
 * Checksum over the contents of the font.
 * 
 */
public class ChecksumTpl extends RichFieldTpl {

	/**
	 * Static instance of {@link ChecksumTpl}
	 */
	public static final ChecksumTpl INSTANCE = new ChecksumTpl();

	/**
	 * Default constructor
	 */
	public ChecksumTpl() {
		// Four bytes read as UBIN reach up to 4294967295. That is beyond the range of int but fits
		// in the long returned by asLong.
		super("Checksum", "Checksum", (L2RichLengthTpl) FixedLengthTpl.LENGTH_4, (L2RichDataType) BinaryInteger.UBIN);
	}

	/**
	 * @see de.obvitix.lookup2.parsers.api.rich.L2RichTemplate#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement) .
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// A plain RichField is returned, so the checksum prints as a decimal number and not as
		// hex.
		return new RichField(parent, this);
	}

}
