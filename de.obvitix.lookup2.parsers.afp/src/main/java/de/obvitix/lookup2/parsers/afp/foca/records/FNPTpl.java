/*
 * Template for the FNP structured field, sized by SFLengthTpl. It holds a lazily added introducer
 * then the container of FNP repeating groups. It is instantiated as a RichAFPRecord.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.foca.containers.FNPRepeatingGroupsContainerTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Font Position, SF type ID: D3 AC 89
 */
public class FNPTpl extends RichRecordTpl
{
	public final static FNPTpl INSTANCE = new FNPTpl();

	public FNPTpl()
	{
		super("FNP", "Font Position", Icons.SF.getImage(),
				(L2RichLengthTpl) SFLengthTpl.INSTANCE);
		// The check ties this template to SF type ID 0xD3AC89 through SFTypeIDTpl. This keeps it
		// apart from FNN and FNO, whose templates check 0xD3AB89 and 0xD3AE89.
		this.addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE,
				ValueFactory.createValue(Integer.valueOf(0xD3AC89))));
	}

	public void constitute()
	{
		this.addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		this.addElementTemplate(FNPRepeatingGroupsContainerTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent)
	{
		return new RichAFPRecord(parent, this);
	}
}
