/*
 * Declares the CSLength template, an unsigned binary field whose length template is a
 * LengthFieldLengthTpl over CSLengthFieldTpl.INSTANCE; instantiate yields plain RichField objects.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLengthTpl;

/**
 * Control sequence length, whose own length is taken from the CS length field.
 */
public class CSLengthTpl extends RichFieldTpl {
	/**
	 * Must stay above INSTANCE, because static fields initialise in textual order and moving it
	 * below would hand null to the constructor's super call.
	 */
	public static final LengthFieldLengthTpl LENGTH = new LengthFieldLengthTpl(CSLengthFieldTpl.INSTANCE, true);
	public static final CSLengthTpl INSTANCE = new CSLengthTpl();
	
	public CSLengthTpl() {
		super("CSLength", "Control Sequence Length", LENGTH, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
