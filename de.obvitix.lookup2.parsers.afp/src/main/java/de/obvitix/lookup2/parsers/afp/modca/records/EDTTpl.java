/*
 * Describes the End Document layout as a shared template. The constructor sets the name, label,
 * icon and structured-field length handling, and adds a CheckSFIDMatch against SFTypeIDTpl and a
 * fixed value. constitute lists the element templates, and instantiate creates EDT records bound
 * to this template.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_DocNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.EDTTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class EDTTpl extends RichRecordTpl {
	public static final EDTTpl INSTANCE = new EDTTpl();

	public EDTTpl() {
		super("EDT", "End Document", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);

		// add checks
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xd3a9a8)));
	}

	@Override
	public void constitute() {
		// Templates are registered in this order: the introducer (lazily), the document name, the
		// triplet container, then the padding bytes.
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		addElementTemplate(BSF_DocNameTpl.INSTANCE, false);
		addElementTemplate(EDTTripletContainerTpl.INSTANCE, false);
		addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement pParentElement) {
		// Binding EDT here is what gives parsed records the document name check and the sequence
		// check in afterRead.
		return new EDT(pParentElement, this);
	}
}
