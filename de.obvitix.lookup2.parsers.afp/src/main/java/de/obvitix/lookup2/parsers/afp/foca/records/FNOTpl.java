/*
 * Template for the FNO structured field, sized by SFLengthTpl. It holds a lazily added introducer
 * followed by the container of FNO repeating groups. It is instantiated as a RichAFPRecord.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.foca.containers.FNORepeatingGroupsContainerTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Font Orientation, SF type ID: D3 AE 89
 */
public class FNOTpl extends RichRecordTpl
{
	public final static FNOTpl INSTANCE = new FNOTpl();

	public FNOTpl()
	{
		super("FNO", "Font Orientation", Icons.SF.getImage(),
				(L2RichLengthTpl) SFLengthTpl.INSTANCE);
		// The check ties this template to SF type ID 0xD3AE89 through SFTypeIDTpl. This keeps it
		// apart from FNN and FNP, whose templates check 0xD3AB89 and 0xD3AC89.
		this.addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE,
				ValueFactory.createValue(Integer.valueOf(0xD3AE89))));
	}

	public void constitute()
	{
		this.addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		this.addElementTemplate(FNORepeatingGroupsContainerTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent)
	{
		return new RichAFPRecord(parent, this);
	}
}
