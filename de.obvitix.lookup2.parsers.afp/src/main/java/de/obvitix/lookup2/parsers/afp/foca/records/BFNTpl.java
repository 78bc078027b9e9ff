/*
 * Template for the BFN record, shown with the SF icon and sized by SFLengthTpl. It registers a
 * CheckSFIDMatch on the SFTypeIDTpl field with a constant that differs from those used by BCFTpl
 * and BCPTpl. It lays out the child elements in constitute and creates a BFN per occurrence, so
 * the character set is built after reading.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.foca.fields.BSF_CSNameTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.BFNTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BFNTpl extends RichRecordTpl {

	public final static BFNTpl INSTANCE = new BFNTpl();

	public BFNTpl() {
		super("BFN", "Begin Font", Icons.SF.getImage(), SFLengthTpl.INSTANCE);
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xD3A889))));
	}

	public void constitute() {
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		addElementTemplate(BSF_CSNameTpl.INSTANCE, false);
		// The triplet container comes after the name field and before the padding, the same
		// position BCPTpl uses for its own container.
		addElementTemplate(BFNTripletContainerTpl.INSTANCE, false);
		addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new BFN(parentElement,this);
	}
	
}
