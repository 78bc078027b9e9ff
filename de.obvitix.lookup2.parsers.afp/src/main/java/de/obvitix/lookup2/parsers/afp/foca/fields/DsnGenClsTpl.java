/*
 * Template for the one-byte Design General Class field, read as an unsigned binary value. INSTANCE
 * is the shared template, and instantiate creates a plain RichField for each occurrence found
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
 * <strong><i>DsnGenCls</i></strong>: Design General Class (ISO)<br />
 * The general class to which the design belongs.
 * 
 */
public class DsnGenClsTpl extends RichFieldTpl {

	/**
	 * Static instance of {@link DsnGenClsTpl}
	 */
	public static final DsnGenClsTpl INSTANCE = new DsnGenClsTpl();

	/**
	 * Default constructor
	 */
	public DsnGenClsTpl() {
		// One byte read as UBIN gives 0 to 255. As SBIN, any value from 128 up would become
		// negative.
		super("DsnGenCls", "Design General Class (ISO)", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1,
				(L2RichDataType) BinaryInteger.UBIN);
	}

	/**
	 * @see de.obvitix.lookup2.parsers.api.rich.L2RichTemplate#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement) .
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// Each call returns a fresh RichField linked to this template, which sets both its length
		// and its data type.
		return new RichField(parent, this);
	}

}
