/*
 * Describes the chained Set Baseline Increment sequence, matched when the control sequence type
 * field equals 0xd1. It reads the type field and one INCRMENT field, like the RMB and RMI
 * templates, but builds a plain CSRecord. Because of that, the increment is not shown in the label
 * the way RMB and RMI show theirs.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.INCRMENTTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * SBI (Chained)
 *
 */
public class SBIcTpl extends RichRecordTpl implements IChainedCS
{
	/**
	 * One shared instance, created when the class is first loaded.
	 */
	public static final SBIcTpl INSTANCE = new SBIcTpl();

	// ********************************************************************************************
	//
	// Constructors
	//
	// ********************************************************************************************

	public SBIcTpl()
	{
		// Name, icon and length template match SBIuTpl; the type code checked below, 0xd1 against
		// 0xd0 there, picks between them.
		super("SBI", "Set Baseline Increment (chained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH);

		// Declare checks and dig deeper at check success
		addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xd1))));
	}

	// ********************************************************************************************
	//
	// Overridden Methods
	//
	// ********************************************************************************************

	public void constitute()
	{
		// The type field is added lazily, followed by the single increment field.
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		addElementTemplate(INCRMENTTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent)
	{
		// A plain CSRecord keeps the default label; a subclass like RMB would be needed to show
		// the increment.
		return new CSRecord(parent, SBIcTpl.this);
	}
}
