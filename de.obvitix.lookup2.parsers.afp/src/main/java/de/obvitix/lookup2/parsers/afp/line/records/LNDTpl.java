/*
 * Template for the LND structured field. After the introducer it lists nineteen fields, then a
 * triplet container and padding. It checks the type ID against its own constant and relies on the
 * shared structured-field length. It creates LND records, whose labels carry their position among
 * sibling LNDs.
 */
package de.obvitix.lookup2.parsers.afp.line.records;

import de.obvitix.lookup2.parsers.afp.ColorValueOcaTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.BPosTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.BTxtOrentTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.CCPidTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.ChnlCdeTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.DataLgthTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.DataStrtTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.FntLIDTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.IPosTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.ITxtOrentTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.LNDFlgs1Tpl;
import de.obvitix.lookup2.parsers.afp.line.fields.LNDFlgs3Tpl;
import de.obvitix.lookup2.parsers.afp.line.fields.NLNDccpTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.NLNDreuTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.NLNDskpTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.NLNDspTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.SOLidTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.SUPNameTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.SubpgIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.LNDTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class LNDTpl extends RichRecordTpl {

	public static final LNDTpl INSTANCE = new LNDTpl();

	public LNDTpl() {
		super("LND", "Line Descriptor",
				Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory
				.createValue(13870823)));
	}

	@Override
	public void constitute() {
		// The introducer is added lazily, while every later entry is added directly; the order of
		// these calls is the order of the fields, so moving one changes what every later field
		// covers.
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		addElementTemplate(LNDFlgs1Tpl.INSTANCE);
		addElementTemplate(LNDFlgs3Tpl.INSTANCE);
		addElementTemplate(IPosTpl.INSTANCE);
		addElementTemplate(BPosTpl.INSTANCE);
		addElementTemplate(ITxtOrentTpl.INSTANCE);
		addElementTemplate(BTxtOrentTpl.INSTANCE);
		addElementTemplate(FntLIDTpl.INSTANCE);
		addElementTemplate(ChnlCdeTpl.INSTANCE);
		addElementTemplate(NLNDskpTpl.INSTANCE);
		addElementTemplate(NLNDspTpl.INSTANCE);
		addElementTemplate(NLNDreuTpl.INSTANCE);
		addElementTemplate(SUPNameTpl.INSTANCE);
		addElementTemplate(SOLidTpl.INSTANCE);
		addElementTemplate(DataStrtTpl.INSTANCE);
		addElementTemplate(DataLgthTpl.INSTANCE);
		// The colour value template comes from the shared AFP package rather than the line fields
		// package, yet it sits among the fixed line-descriptor fields.
		addElementTemplate(ColorValueOcaTpl.INSTANCE);
		addElementTemplate(NLNDccpTpl.INSTANCE);
		addElementTemplate(SubpgIDTpl.INSTANCE);
		addElementTemplate(CCPidTpl.INSTANCE);
		// The triplet container and the padding are the only entries in this list given the false
		// flag, matching how the other templates treat their trailing parts.
		addElementTemplate(LNDTripletContainerTpl.INSTANCE, false);
		addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		// Returns LND rather than a generic RichAFPRecord, so that LND's sibling-numbered label
		// applies.
		return new LND(parent, this);
	}

}
