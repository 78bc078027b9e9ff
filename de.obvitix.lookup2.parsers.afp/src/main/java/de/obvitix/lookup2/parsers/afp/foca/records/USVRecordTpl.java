/*
 * Defines the hidden "Unicode Scalar Value Record" template. It reads a USV count followed by a
 * repeating-groups container, and it creates USVRecord instances so that reading depends on the
 * CPIRGLenValues context.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.foca.containers.USVRepeatingGroupsContainerTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.USVCountTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class USVRecordTpl extends RichRecordTpl {
	
	public static final USVRecordTpl INSTANCE = new USVRecordTpl();
	
	public USVRecordTpl() {
		super("Unicode Scalar Value Record", null, Icons.FOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		setVisible(false);
	}

	public void constitute() {
		// The count field is registered before the repeating-groups container it precedes.
		addElementTemplate(USVCountTpl.INSTANCE);
		addElementTemplate(USVRepeatingGroupsContainerTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		// Returning USVRecord rather than RichRecord brings in the beforeRead test on
		// CPIRGLenValues.
		return new USVRecord(parent, this);
	}

}
