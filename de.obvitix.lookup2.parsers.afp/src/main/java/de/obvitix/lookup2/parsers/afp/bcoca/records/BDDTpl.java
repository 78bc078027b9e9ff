/*
 * Defines the bar code symbol descriptor record template. A single check on the structured-field
 * type ID decides whether a block is this record. constitute then registers the introducer, unit
 * and extent fields, bar code width and type, modifiers, font, colour, module and element sizes,
 * multiplier and a triplet container, and instantiate creates an AFP record to hold them. Unlike
 * the symbol data template, no expression checks narrow the match, so the type ID alone decides
 * it.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.records;

import de.obvitix.lookup2.parsers.afp.ColorValueOcaTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.containers.BCModifiersContainerTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCTypeTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCWdthTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.ElmtHtTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.FntLIDTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.ModWdthTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.MultTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.UnitBaseTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.WeNeTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.XExtentTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.XUPUBTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.YExtentTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.YUPUBTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.afp.triplets.containers.BDDTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Template for "Bar Code Symbol Descriptor" record
 */
public class BDDTpl extends RichRecordTpl {
	
	public static final BDDTpl INSTANCE = new BDDTpl();
	
	/**
	 * The type ID is compared with 0x00D3A6EB after being read at offset 2 plus the prefix that
	 * the parser configuration determines for the block's record type. If that type is null or
	 * unknown bytes, the check scores 0 and the block is not taken as this record.
	 */
	public BDDTpl() {
		super("BDD/BSD", "Bar Code Symbol Descriptor", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
		// check sf type-id
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x00D3A6EB))));
	}
	
	@Override
	public void constitute() {
		// The introducer and the FIXLEN_1 placeholder after the unit base are the only lazily
		// added templates here; every other element is added eagerly.
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		addElementTemplate(UnitBaseTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(XUPUBTpl.INSTANCE);
		addElementTemplate(YUPUBTpl.INSTANCE);
		addElementTemplate(XExtentTpl.INSTANCE);
		addElementTemplate(YExtentTpl.INSTANCE);		
		addElementTemplate(BCWdthTpl.INSTANCE);
		addElementTemplate(BCTypeTpl.INSTANCE);
		// The modifiers container sits between the bar code type and the font ID, so moving it
		// shifts the position of every template registered after it.
		addElementTemplate(BCModifiersContainerTpl.INSTANCE);
		addElementTemplate(FntLIDTpl.INSTANCE);
		addElementTemplate(ColorValueOcaTpl.INSTANCE);
		addElementTemplate(ModWdthTpl.INSTANCE);
		addElementTemplate(ElmtHtTpl.INSTANCE);
		addElementTemplate(MultTpl.INSTANCE);
		addElementTemplate(WeNeTpl.INSTANCE);
		// Only the triplet container and the padding bytes pass false, matching the flag given to
		// the last entries of the other templates shown.
		addElementTemplate(BDDTripletContainerTpl.INSTANCE, false);
		addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}
	
	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		return new RichAFPRecord(parent, this);
	}
}
