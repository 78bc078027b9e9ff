/*
 * Describes the fixed layout of the Font Descriptor structured field. The layout is an introducer,
 * then a run of font metric and design fields in a fixed order, reserved gaps, two identifier
 * fields and a trailing triplet container. Records built from this template are plain
 * RichAFPRecord instances, so unlike FNC nothing is copied into context variables after reading.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.foca.fields.DsnGenClsTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.DsnSpcGrpTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.DsnSubClsTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.FGIDTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.FtDsFlgsTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.FtWdClassTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.FtWtClassTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.MaxHSizeTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.MaxPtSizeTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.MinHSizeTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.MinPtSizeTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.NomHSizeTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.NomPtSizeTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.TypeFcDescTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.afp.triplets.containers.FNDTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class FNDTpl extends RichRecordTpl
{
	/**
	 * Shared instance; the constructor, including its ID check, runs once when the class is
	 * initialized.
	 */
	public static final FNDTpl INSTANCE = new FNDTpl();
	
	public FNDTpl()
	{
		super("FND", "Font Descriptor", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
		
		// The record matches only when the structured field type ID read through SFTypeIDTpl
		// equals this constant, which differs from the constants used for FNC and EFN.
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(13870729))));
	}

	/**
	 * Element templates are added in the order their fields appear in the record, so reordering
	 * these calls shifts every field that follows. The reserved stretches are lazily added
	 * PlaceholderTpl instances, built here with the arguments 15 and 10 instead of the shared
	 * FIXLEN constants.
	 */
	public void constitute() 
	{
		// The introducer is added lazily, as in EFNTpl and FNCTpl.
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		
		// (3) font / family type descriptor
		addElementTemplate(TypeFcDescTpl.INSTANCE); 
		
		// (4) font weight class
		addElementTemplate(FtWtClassTpl.INSTANCE);
		
		// (5) font width class
		addElementTemplate(FtWdClassTpl.INSTANCE);
		
		// (6) max. point size
		addElementTemplate(MaxPtSizeTpl.INSTANCE);
		
		// (7) nominal point size
		addElementTemplate(NomPtSizeTpl.INSTANCE);
		
		// (8) min. point size
		addElementTemplate(MinPtSizeTpl.INSTANCE);
		
		// (9) max. h-size
		addElementTemplate(MaxHSizeTpl.INSTANCE);
		
		// (10) nominal h-size
		addElementTemplate(NomHSizeTpl.INSTANCE);
		
		// (11) min. h-size
		addElementTemplate(MinHSizeTpl.INSTANCE);
		
		// (12) design general class
		addElementTemplate(DsnGenClsTpl.INSTANCE);
		
		// (13) design subclass
		addElementTemplate(DsnSubClsTpl.INSTANCE);
		
		// (14) design spacing
		addElementTemplate(DsnSpcGrpTpl.INSTANCE);
		
		// (15) reserved
		addLazyElementTemplate(new PlaceholderTpl(15));
		
		// (16) font descriptor flags
		addElementTemplate(FtDsFlgsTpl.INSTANCE);
		
		// (16a) currently reserved
		addLazyElementTemplate(new PlaceholderTpl(10));
		
		// (20) global coded font section id
		addElementTemplate(GCSGIDTpl.INSTANCE);
		
		// (21) font id
		addElementTemplate(FGIDTpl.INSTANCE);
		
		// (22) triplets
		addElementTemplate(FNDTripletContainerTpl.INSTANCE, false);

	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement)
	{
		// Uses the generic AFP record, so reading runs only the base afterRead, with no
		// font-specific checks and no context variables.
		return new RichAFPRecord(parentElement, this);
	}
}
