/*
 * Describes one structured-field record layout for the rich parser framework. The constructor
 * gives it a short and a long name, an icon and the shared SF length template, and adds a check on
 * the SF type ID. constitute() then registers the child element templates in sequence, and
 * instantiate() builds the RCD element bound to this template. XMDTpl follows the same pattern
 * with a different check value and field list.
 */
package de.obvitix.lookup2.parsers.afp.line.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.AdBIncrTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.AlignTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.BPosTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.BTxtOrentTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.CCPidTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.CONDrcdTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.DataLgthTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.DataStrtTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.EspacTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.FLDrcdTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.FldDelimTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.FldnoTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.FntLIDTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.IPosTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.ITxtOrentTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.PgnoTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.RCDFlgs1Tpl;
import de.obvitix.lookup2.parsers.afp.line.fields.RCDFlgs2Tpl;
import de.obvitix.lookup2.parsers.afp.line.fields.RCDFlgs3Tpl;
import de.obvitix.lookup2.parsers.afp.line.fields.RecIDTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.RecTypeTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.SOLidTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.SUPNameTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.SubpgIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.RCDTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class RCDTpl extends RichRecordTpl {
	
	/**
	 * Built in the static initializer, so the constructor and its check run when the class is
	 * first loaded; the public constructor still allows further instances.
	 */
	public static final RCDTpl INSTANCE= new RCDTpl();

	public RCDTpl() {
		// If SFLengthTpl.INSTANCE is not an L2RichLengthTpl at run time the cast throws
		// ClassCastException, and because INSTANCE is created during class initialization the
		// class would then fail to load.
		super("RCD", "Record Descriptor", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
		// The check receives the position 2, the SF type ID field template and the expected value
		// 0xD3A68D wrapped by ValueFactory; XMDTpl builds the same check with 0xD3A68E, so the two
		// templates' checks differ only in this value.
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE,
				ValueFactory.createValue(Integer.valueOf(0xD3A68D))));
	}

	public void constitute() {
		// The introducer is the only template added through addLazyElementTemplate; every other
		// entry goes through addElementTemplate.
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		addElementTemplate(RecIDTpl.INSTANCE);
		addElementTemplate(RecTypeTpl.INSTANCE);
		addElementTemplate(RCDFlgs1Tpl.INSTANCE);
		addElementTemplate(RCDFlgs2Tpl.INSTANCE);
		addElementTemplate(RCDFlgs3Tpl.INSTANCE);
		// The shared FIXLEN_1 placeholder takes a slot between the third flags field and IPosTpl,
		// so the fields after it keep their place in the sequence.
		addElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(IPosTpl.INSTANCE);
		addElementTemplate(BPosTpl.INSTANCE);
		addElementTemplate(ITxtOrentTpl.INSTANCE);
		addElementTemplate(BTxtOrentTpl.INSTANCE);
		addElementTemplate(FntLIDTpl.INSTANCE);
		addElementTemplate(FLDrcdTpl.INSTANCE);
		addElementTemplate(SUPNameTpl.INSTANCE);
		addElementTemplate(SOLidTpl.INSTANCE);
		addElementTemplate(DataStrtTpl.INSTANCE);
		addElementTemplate(DataLgthTpl.INSTANCE);
		addElementTemplate(CONDrcdTpl.INSTANCE);
		addElementTemplate(SubpgIDTpl.INSTANCE);
		addElementTemplate(CCPidTpl.INSTANCE);
		addElementTemplate(PgnoTpl.INSTANCE);
		addElementTemplate(EspacTpl.INSTANCE);
		addElementTemplate(AlignTpl.INSTANCE);
		addElementTemplate(FldDelimTpl.INSTANCE);
		addElementTemplate(FldnoTpl.INSTANCE);
		addElementTemplate(AdBIncrTpl.INSTANCE);
		// Unlike the shared FIXLEN_1 constant, this placeholder is a new instance built with 13 on
		// every call to constitute().
		addElementTemplate(new PlaceholderTpl(13));
		// The triplet container and the padding come last and are the only entries registered with
		// the extra false argument.
		addElementTemplate(RCDTripletContainerTpl.INSTANCE, false);
		addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RCD(parent, this);
	}

	
	

}
