/*
 * Template for the one-byte Design Specific Group field, read as an unsigned binary value.
 * INSTANCE is the shared template, and instantiate wraps each occurrence in a plain RichField
 * attached to the given parent.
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
 * <strong><i>DsnSpcGrp</i></strong>: Design Specific Group (ISO)<br />
 * The specific group to which the design belongs.
 * 
 */
public class DsnSpcGrpTpl extends RichFieldTpl {

	/**
	 * Static instance of {@link DsnSpcGrpTpl}
	 */
	public static final DsnSpcGrpTpl INSTANCE = new DsnSpcGrpTpl();

	/**
	 * Default constructor
	 */
	public DsnSpcGrpTpl() {
		// LENGTH_1 with UBIN limits the group to 0 through 255, read as a single byte with no
		// sign.
		super("DsnSpcGrp", "Design Specific Group (ISO)", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1,
				(L2RichDataType) BinaryInteger.UBIN);
	}

	/**
	 * @see de.obvitix.lookup2.parsers.api.rich.L2RichTemplate#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement) .
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// A plain RichField is enough because no value set or custom formatting is attached to
		// this field.
		return new RichField(parent, this);
	}

}
