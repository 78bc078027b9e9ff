/*
 * Describes the End Graphics Object layout as a shared template. The constructor sets the name,
 * label, icon and structured-field length, and adds a CheckSFIDMatch against a fixed value.
 * constitute lists the element templates, and instantiate creates EGR records bound to this
 * template.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_GdoNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.EGRTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class EGRTpl extends RichRecordTpl {
	public static final EGRTpl INSTANCE = new EGRTpl();

	public EGRTpl() {
		super("EGR", "End Graphics Object", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);

		// add checks
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xd3a9bb)));
	}

	@Override
	public void constitute() {
		// Templates are registered in this order: the introducer (lazily), the graphics object
		// name, the triplet container, then the padding bytes.
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		addElementTemplate(BSF_GdoNameTpl.INSTANCE, false);
		addElementTemplate(EGRTripletContainerTpl.INSTANCE, false);
		addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement pParentElement) {
		// Returning EGR here attaches the graphics name check and the sequence check to parsed
		// records.
		return new EGR(pParentElement, this);
	}
}
