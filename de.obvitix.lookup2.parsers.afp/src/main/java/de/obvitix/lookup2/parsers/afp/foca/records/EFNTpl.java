/*
 * Describes the byte layout of the End Font structured field and builds EFN records from it. After
 * reading, an EFN compares its parsed name with the token name of the most recent CharacterSet and
 * then rewinds that CharacterSet.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.foca.fields.BSF_CSNameTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class EFNTpl extends RichRecordTpl
{
	public static final EFNTpl INSTANCE = new EFNTpl();
	
	public EFNTpl()
	{
		super("EFN", "End Font", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
		
		// The record matches only when the value read through SFTypeIDTpl equals this constant;
		// FNCTpl and FNDTpl use the same check with other constants.
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(13871497))));
	}

	public void constitute() 
	{
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		// EFN.getNameFieldClass returns this template's class, so EFN's begin/end name comparison
		// uses the value parsed here.
		addElementTemplate	  (BSF_CSNameTpl.INSTANCE, false);
		
		// (3) segment padding bytes -> here: undefined
		addElementTemplate(PaddingBytesTpl.INSTANCE, false);

	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) 
	{
		return new EFN(parentElement, this);
	}
}
