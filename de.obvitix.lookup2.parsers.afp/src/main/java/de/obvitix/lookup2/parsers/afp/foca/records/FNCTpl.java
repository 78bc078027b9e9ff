package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.foca.fields.FNIRGLenTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.FNMRGLenTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.FNNDCntTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.FNNMapCntTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.FNNRGLenTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.FNORGLenTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.FNPRGLenTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.FntFlgsTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.MaxBoxHtTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.MaxBoxWdTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.OPatDCntTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.PatAlignTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.PatTechTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.RPatDCntTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.ResXUBaseTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.ResYUBaseTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.XUnitBaseTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.XfrUnitsTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.XftUnitsTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.YUnitBaseTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.YfrUnitsTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.YftUnitsTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.FNCTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Template for the Font Control structured field. Element order follows the field layout and must
 * not change; later fields marked false are optional, so shorter records still match.
 */
public class FNCTpl extends RichRecordTpl
{
	public static final FNCTpl INSTANCE = new FNCTpl();
	
	public FNCTpl()
	{
		super("FNC", "Font Control", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
		
		// Accepts the record only when the structured field type id at check position 2 equals
		// this value.
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(13870985))));
	}

	public void constitute() 
	{
		// Reserved and undefined bytes are kept as fixed-length placeholders so every following
		// field stays at its offset.
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		
		// (3) font name map type -> here: reserved.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		
		// (4) font pattern type
		addElementTemplate(PatTechTpl.INSTANCE); 
		
		// (5) valid font matching parameters -> here: undefined
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		
		// (6) font orientation and flags
		addElementTemplate(FntFlgsTpl.INSTANCE); 
		
		// (7) x-unit-base
		addElementTemplate(XUnitBaseTpl.INSTANCE);
		
		// (8) y-unit-base
		addElementTemplate(YUnitBaseTpl.INSTANCE);
		
		// (9) x-units per em (x-axis font escapement)
		addElementTemplate(XftUnitsTpl.INSTANCE); 
		
		// (10) y-units per em (y-axis font escapement)
		addElementTemplate(YftUnitsTpl.INSTANCE); 
		
		// (11) max. glyph box width (x-direction)
		addElementTemplate(MaxBoxWdTpl.INSTANCE); 
		
		// (12) max. glyph box height(y-direction)
		addElementTemplate(MaxBoxHtTpl.INSTANCE); 
		
		// (13) orientation repeating group length
		addElementTemplate(FNORGLenTpl.INSTANCE); 
		
		// (14) index repeating group length
		addElementTemplate(FNIRGLenTpl.INSTANCE);
		
		// (15) font pattern alignment boundary
		addElementTemplate(PatAlignTpl.INSTANCE);
		
		// (16) repeating pattern data count
		addElementTemplate(RPatDCntTpl.INSTANCE);
		
		// (17) position repeating group length
		addElementTemplate(FNPRGLenTpl.INSTANCE);
		
		// (18) map repeating group length
		addElementTemplate(FNMRGLenTpl.INSTANCE);
		
		// (19) resolution independent x-unit base
		addElementTemplate(ResXUBaseTpl.INSTANCE, false); 
		
		// (20) resolution independent y-unit base
		addElementTemplate(ResYUBaseTpl.INSTANCE, false);
		
		// (21) resolution independent x-units per em
		addElementTemplate(XfrUnitsTpl.INSTANCE, false);
		
		// (22) resolution independent y-units
		addElementTemplate(YfrUnitsTpl.INSTANCE, false);
		
		// (23) outline pattern data count
		addElementTemplate(OPatDCntTpl.INSTANCE, false); 
		
		// (24) extended font attributes -> here: undefined
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_3, false); 
		
		// (25) name index repeating group length
		addElementTemplate(FNNRGLenTpl.INSTANCE, false);
		
		// (26) number of linked font name indexes
		addElementTemplate(FNNDCntTpl.INSTANCE, false);
		
		// (26a) number of mappings
		addElementTemplate(FNNMapCntTpl.INSTANCE, false);
		
		// (27) triplets
		addElementTemplate(FNCTripletContainerTpl.INSTANCE, false);
		
		// (28) segment padding bytes -> here: undefined
		addElementTemplate(PaddingBytesTpl.INSTANCE, false);

	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement)
	{
		return new FNC(parentElement, this);
	}
}
