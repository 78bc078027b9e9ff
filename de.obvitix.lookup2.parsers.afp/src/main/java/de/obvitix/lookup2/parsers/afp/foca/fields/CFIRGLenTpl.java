/*
 * Field template for the CFI repeating group length, a single unsigned byte. Instances are plain
 * fields.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * "tiny" type implementation.
 *
 */
public class CFIRGLenTpl extends RichFieldTpl {
	
	
	/**
	 * Shared instance that record templates reference.
	 */
	public static final CFIRGLenTpl INSTANCE = new CFIRGLenTpl(); 

	public CFIRGLenTpl() {
		// One byte of UBIN limits the value to the range 0 to 255.
		super("CFIRGLen", "CFI Repeating group length", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
	
	

}
