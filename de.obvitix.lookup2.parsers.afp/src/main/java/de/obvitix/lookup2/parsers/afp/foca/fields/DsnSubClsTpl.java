/*
 * Template for the one-byte Design Subclass field, read as an unsigned binary value. The shared
 * INSTANCE serves as the template, and instantiate creates a plain RichField for each occurrence
 * under its parent.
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
 * <strong><i>DsnSubCls</i></strong>: Design Subclass (ISO)<br />
 * The subclass to which the design belongs.
 * 
 */
public class DsnSubClsTpl extends RichFieldTpl {

	/**
	 * Static instance of {@link DsnSubClsTpl}
	 */
	public static final DsnSubClsTpl INSTANCE = new DsnSubClsTpl();

	/**
	 * Default constructor
	 */
	public DsnSubClsTpl() {
		// A single unsigned byte gives values from 0 to 255. Widening the length would shift every
		// field that follows it in the parent structure.
		super("DsnSubCls", "Design Subclass (ISO)", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1,
				(L2RichDataType) BinaryInteger.UBIN);
	}

	/**
	 * @see de.obvitix.lookup2.parsers.api.rich.L2RichTemplate#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement) .
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// The base RichField prints the value as a plain number, since no subclass is needed.
		return new RichField(parent, this);
	}

}
