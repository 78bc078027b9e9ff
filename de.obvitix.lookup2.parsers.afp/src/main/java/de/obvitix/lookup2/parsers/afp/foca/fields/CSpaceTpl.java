/*
 * Template for the two-byte C-Space field, read as a signed binary integer. INSTANCE is the shared
 * template, and instantiate wraps each occurrence in a plain RichField under the given parent.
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
 * <strong><i>C-Space</i></strong>: C-Space
 * 
 */
public class CSpaceTpl extends RichFieldTpl {

	/**
	 * Static instance of {@link CSpaceTpl}
	 */
	public static final CSpaceTpl INSTANCE = new CSpaceTpl();

	/**
	 * Default constructor
	 */
	public CSpaceTpl() {
		// SBIN, unlike the UBIN used by the character box and increment fields, so this value is
		// read as signed and may be negative, within -32768 to 32767 for two bytes.
		super("CSpace", "C-Space", (L2RichLengthTpl) FixedLengthTpl.LENGTH_2, (L2RichDataType) BinaryInteger.SBIN);
	}

	/**
	 * @see de.obvitix.lookup2.parsers.api.rich.L2RichTemplate#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement) .
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// There is no subclass here, so the value prints through RichField's default formatting.
		return new RichField(parent, this);
	}

}
