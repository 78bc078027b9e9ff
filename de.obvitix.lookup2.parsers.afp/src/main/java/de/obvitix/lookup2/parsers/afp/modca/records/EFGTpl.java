/*
 * Describes the End Form Environment Group layout as a shared template. The constructor registers
 * the name, label, icon, structured-field length and a CheckSFIDMatch against a fixed value.
 * constitute lists the introducer, name and padding templates, with no triplet container, and
 * instantiate yields EFG records.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_FEGNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class EFGTpl extends RichRecordTpl {
	public static final EFGTpl INSTANCE = new EFGTpl();
	
	public EFGTpl() {
		super("EFG", "End Form Environment Group", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);

		// add checks
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xd3a9c5)));
	}
	
	@Override
	public void constitute() {
		// The introducer is registered first and lazily, followed by the group name and the
		// padding bytes.
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		addElementTemplate(BSF_FEGNameTpl.INSTANCE, false);
		addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement pParentElement) {
		// EFG has no afterRead override of its own, so no begin/end name check is added here.
		return new EFG(pParentElement, this);
	}
}
