/*
 * Describes the End Form Map layout as a shared template. The constructor sets the name, label,
 * icon and structured-field length, and adds a CheckSFIDMatch against a fixed value. constitute
 * lists the element templates, and instantiate creates EFM records.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_FMNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class EFMTpl extends RichRecordTpl {
	public static final EFMTpl INSTANCE = new EFMTpl();
	
	public EFMTpl() {
		super("EFM", "End Form Map", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);

		// add checks
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xd3a9cd)));
	}

	@Override
	public void constitute() {
		// The introducer is registered first and lazily, followed by the form map name and the
		// padding bytes, with no triplet container.
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		addElementTemplate(BSF_FMNameTpl.INSTANCE, false);
		addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement pParentElement) {
		// Binding EFM here attaches the form map sequence check to parsed records.
		return new EFM(pParentElement, this);
	}
}
