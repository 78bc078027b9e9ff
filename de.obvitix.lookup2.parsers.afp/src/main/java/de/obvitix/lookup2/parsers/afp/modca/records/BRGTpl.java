/*
 * Template for the "Begin Resource Group" structured field. The constructor sets the SF length
 * handling and the identifier check, constitute() registers the child element templates, and
 * instantiate() produces BRG records, which create a ResourceGroup once read.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_RGrpNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.BRGTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BRGTpl extends RichRecordTpl {
	
	/**
	 * This single shared template is created when the class initialises.
	 */
	public static final BRGTpl INSTANCE = new BRGTpl();
	
	public BRGTpl() {
		super("BRG", "Begin Resource Group",
				Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
		// The check receives the type-ID field template, the index 2 and this record's identifier
		// constant.
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE,
				ValueFactory.createValue(0xD3_A8C6)));
	}
	
	public void constitute() {
		// The introducer is lazy; the name field, triplet container and padding are added with the
		// flag false.
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		addElementTemplate(BSF_RGrpNameTpl.INSTANCE, false);
		addElementTemplate(BRGTripletContainerTpl.INSTANCE, false);
		addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		// Returns a new BRG bound to this template and the given parent.
		return new BRG(parent, this);
	}
}
