/*
 * Provides a record that is read only when the context value for CPIRGLenValues is USBCS or UDBCS.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.foca.fields.CPIRGLenTpl.CPIRGLenValues;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class USVRecord extends RichRecord {
	
	public USVRecord(L2ParentElement parent, RichRecordTpl template) {
		super(parent, template);
	}
	
	@Override
	public boolean beforeRead() {
		CPIRGLenValues rgv = getContextVariable(CPIRGLenValues.class);
		
		// For example, UDBCS lets reading go on, while any other constant, or no value at all
		// (null matches neither), makes beforeRead return false.
		if (rgv != CPIRGLenValues.USBCS && rgv != CPIRGLenValues.UDBCS) {
			return false;
		}
		
		return true;
	}
	
}
