/*
 * Template for the "Begin Resource Environment Group" structured field. The constructor sets the
 * SF length handling and the identifier check, constitute() registers the child element templates,
 * and instantiate() produces BSG records, which only derive a token name.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_REGNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.BSGTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BSGTpl extends RichRecordTpl {
	
	/**
	 * This single shared template is created when the class initialises.
	 */
	public static final BSGTpl INSTANCE = new BSGTpl();
	
	public BSGTpl() {
		super("BSG", "Begin Resource Environment Group",
				Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
		// The check receives the type-ID field template, the index 2 and this record's identifier
		// constant.
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE,
				ValueFactory.createValue(0xD3_A8D9)));
	}
	
	public void constitute() {
		// The introducer is lazy; the name field, triplet container and padding are added with the
		// flag false.
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		addElementTemplate(BSF_REGNameTpl.INSTANCE, false);
		addElementTemplate(BSGTripletContainerTpl.INSTANCE, false);
		addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		// Returns a new BSG bound to this template and the given parent.
		return new BSG(parent, this);
	}
}
