/*
 * Template for the CFC record, shown with the SF icon, sized by SFLengthTpl and guarded by a
 * CheckSFIDMatch with its own constant. constitute lays out the introducer, the CFIRGLenTpl field,
 * a one-length placeholder and a triplet container.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.foca.fields.CFIRGLenTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.afp.triplets.containers.CFCTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class CFCTpl extends RichRecordTpl {

	public final static CFCTpl INSTANCE = new CFCTpl();

	public CFCTpl() {
		super("CFC", "Coded Font Control", Icons.SF.getImage(), SFLengthTpl.INSTANCE);
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xD3A78A))));
	}

	public void constitute() {
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		// Unlike the name fields in BCFTpl, BCPTpl and BFNTpl, this field is added without the
		// false flag.
		addElementTemplate(CFIRGLenTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(CFCTripletContainerTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		// Uses the generic RichAFPRecord, so unlike BCF, BCP and BFN, no object is built from this
		// record after reading.
		return new RichAFPRecord(parentElement,this);
	}
	
}
