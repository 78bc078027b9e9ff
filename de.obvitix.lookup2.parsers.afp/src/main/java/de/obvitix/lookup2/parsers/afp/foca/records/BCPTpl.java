/*
 * Template for the BCP record, shown with the SF icon and sized by SFLengthTpl. It registers a
 * CheckSFIDMatch on the SFTypeIDTpl field with a constant that differs from those used by BCFTpl
 * and BFNTpl. It lays out the child elements in constitute and creates a BCP per occurrence, so
 * the code page is built after reading.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.foca.fields.BSF_CPNameTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.BCPTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BCPTpl extends RichRecordTpl {

	public final static BCPTpl INSTANCE = new BCPTpl();

	public BCPTpl() {
		super("BCP", "Begin Code Page", Icons.SF.getImage(), SFLengthTpl.INSTANCE);
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xD3A887))));
	}

	public void constitute() {
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		addElementTemplate(BSF_CPNameTpl.INSTANCE, false);
		// The triplet container comes after the name field and before the padding, the same
		// position BFNTpl uses for its own container.
		addElementTemplate(BCPTripletContainerTpl.INSTANCE, false);
		addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new BCP(parentElement,this);
	}
	
}
