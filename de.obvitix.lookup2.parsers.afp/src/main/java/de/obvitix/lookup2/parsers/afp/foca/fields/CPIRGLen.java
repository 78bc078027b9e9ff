/*
 * Field that, once its base read succeeds, looks up the matching CPIRGLenTpl.CPIRGLenValues entry
 * and publishes it as a context variable. For single-byte or double-byte variants it also
 * publishes a code point length of 1 or 2 under CODE_POINT_LENGTH for later elements to read.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Code point length field. After reading, the matching code point length is stored as a context variable.
 *
 */
public class CPIRGLen extends RichField {
	
	/**
	 * Context key under which the code point length, in bytes, is stored.
	 */
	public static final String CODE_POINT_LENGTH = "CPIRGLength"; //$NON-NLS-1$
	
	public CPIRGLen(final L2ParentElement parentElement, final RichFieldTpl template) {
		super(parentElement, template);
	}

	@Override
	public boolean afterRead() {
		
		// The base read runs first; if it reports failure, nothing is published.
		final boolean proceed = super.afterRead();
		
		if(!proceed){
			return proceed;
		}
		
		final CPIRGLenTpl.CPIRGLenValues entity = (CPIRGLenTpl.CPIRGLenValues)matchingEntity();
		// Stored before the null check, so a missing match is also recorded under the enum class
		// key.
		setContextVariable(CPIRGLenTpl.CPIRGLenValues.class, entity);				
		
		if(entity == null){
			return proceed;
		}
		// SBCS and USBCS map to 1, and DBCS and UDBCS map to 2. For example, a DBCS match stores
		// the value 2. Any other value leaves CODE_POINT_LENGTH as it was.
		switch(entity){
		case SBCS:
		case USBCS:
			setContextVariable(CPIRGLen.CODE_POINT_LENGTH, ValueFactory.createValue(Integer.valueOf(1)));
			break;
		case DBCS:
		case UDBCS:
			setContextVariable(CPIRGLen.CODE_POINT_LENGTH, ValueFactory.createValue(Integer.valueOf(2)));
			break;
		default:
			break;
		}				
		return proceed;
	}
	
	
	

}
