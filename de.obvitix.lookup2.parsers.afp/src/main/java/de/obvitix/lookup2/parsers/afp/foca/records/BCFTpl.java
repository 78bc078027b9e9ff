/*
 * Template for the BCF record, shown with the SF icon and sized by SFLengthTpl. It registers a
 * CheckSFIDMatch on the SFTypeIDTpl field with its own constant, lays out the child elements in
 * constitute, and creates a BCF per occurrence so that the coded font is built after reading.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.foca.fields.BSF_CFNameTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BCFTpl extends RichRecordTpl {

	public final static BCFTpl INSTANCE = new BCFTpl();

	public BCFTpl() {
		super("BCF", "Begin Coded Font", Icons.SF.getImage(), SFLengthTpl.INSTANCE);
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xD3A88A))));
	}

	public void constitute() {
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		// Unlike BCPTpl and BFNTpl, no triplet container sits between the name field and the
		// padding here.
		addElementTemplate(BSF_CFNameTpl.INSTANCE, false);
		addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new BCF(parentElement,this);
	}
	
}
