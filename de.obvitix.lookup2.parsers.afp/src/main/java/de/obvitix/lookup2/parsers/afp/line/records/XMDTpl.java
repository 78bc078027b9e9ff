/*
 * Describes the XMD structured-field record layout in the same way as RCDTpl. The constructor
 * names the record, sets the icon and the shared SF length template, and adds a type ID check;
 * constitute() registers the child element templates in sequence; instantiate() creates the XMD
 * element, whose label numbers it among its XMD siblings. The field list starts with ElmTypeTpl
 * where RCDTpl has record ID and type fields, uses the xmd variants of the FLD and COND fields,
 * and swaps SOLidTpl for placeholders.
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
import de.obvitix.lookup2.parsers.afp.line.fields.CONDxmdTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.DataLgthTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.DataStrtTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.ElmTypeTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.EspacTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.FLDxmdTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.FldDelimTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.FldnoTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.FntLIDTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.IPosTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.ITxtOrentTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.PgnoTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.SUPNameTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.SubpgIDTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.XMDFlgs1Tpl;
import de.obvitix.lookup2.parsers.afp.line.fields.XMDFlgs2Tpl;
import de.obvitix.lookup2.parsers.afp.line.fields.XMDFlgs3Tpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.XMDTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class XMDTpl extends RichRecordTpl {

	/**
	 * Created during class initialization, so the constructor's cast and check run when the class
	 * first loads.
	 */
	public static final XMDTpl INSTANCE = new XMDTpl();

	public XMDTpl() {
		super("XMD", "XML Descriptor", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
		// RCDTpl builds this check with 0xD3A68D; only the expected value differs between the two
		// templates.
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE,
				ValueFactory.createValue(Integer.valueOf(0xD3A68E))));
	}

	public void constitute() {
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		// ElmTypeTpl occupies the place where RCDTpl registers RecIDTpl and RecTypeTpl.
		addElementTemplate(ElmTypeTpl.INSTANCE);
		addElementTemplate(XMDFlgs1Tpl.INSTANCE);
		addElementTemplate(XMDFlgs2Tpl.INSTANCE);
		addElementTemplate(XMDFlgs3Tpl.INSTANCE);
		addElementTemplate(PlaceholderTpl.FIXLEN_1 );
		addElementTemplate(IPosTpl.INSTANCE);
		addElementTemplate(BPosTpl.INSTANCE);
		addElementTemplate(ITxtOrentTpl.INSTANCE);
		addElementTemplate(BTxtOrentTpl.INSTANCE);		
		addElementTemplate(FntLIDTpl.INSTANCE);
		addElementTemplate(FLDxmdTpl.INSTANCE);
		// Where RCDTpl follows SUPNameTpl with SOLidTpl, this sequence instead puts FIXLEN_2
		// before SUPNameTpl and FIXLEN_1 after it, leaving DataStrtTpl after the placeholder.
		addElementTemplate(PlaceholderTpl.FIXLEN_2 );
		addElementTemplate(SUPNameTpl.INSTANCE);
		addElementTemplate(PlaceholderTpl.FIXLEN_1 );
		addElementTemplate(DataStrtTpl.INSTANCE);
		addElementTemplate(DataLgthTpl.INSTANCE);
		addElementTemplate(CONDxmdTpl.INSTANCE);
		addElementTemplate(SubpgIDTpl.INSTANCE);
		addElementTemplate(CCPidTpl.INSTANCE);
		addElementTemplate(PgnoTpl.INSTANCE);
		addElementTemplate(EspacTpl.INSTANCE);
		addElementTemplate(AlignTpl.INSTANCE);
		addElementTemplate(FldDelimTpl.INSTANCE);
		addElementTemplate(FldnoTpl.INSTANCE);
		addElementTemplate(AdBIncrTpl.INSTANCE);
		// A fresh placeholder built with 13 on each call to constitute(), unlike the shared FIXLEN
		// constants used above.
		addElementTemplate(new PlaceholderTpl(13) );
		// As in RCDTpl, the triplet container and the padding are the last entries and the only
		// ones registered with the extra false argument.
		addElementTemplate(XMDTripletContainerTpl.INSTANCE, false);
		addElementTemplate( PaddingBytesTpl.INSTANCE, false);
		
	

		
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		// Each call creates a new XMD tied to the given parent, which is where its getLabel looks
		// for sibling XMD elements to number itself.
		return new XMD(parent, this);
	}

	
	

}
