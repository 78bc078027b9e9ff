/*
 * Describes the unchained Set Baseline Increment sequence, matched when the control sequence type
 * field equals 0xd0. It reads the same type and INCRMENT fields as SBIcTpl and builds a plain
 * CSRecord with the default label. It differs from SBIcTpl only in its description, type code and
 * the IUnchainedCS marker, which code can read back through the record's template.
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
 * SBI (Unchained)
 *
 */
public class SBIuTpl extends RichRecordTpl implements IUnchainedCS
{
	/**
	 * One shared instance, created when the class is first loaded.
	 */
	public static final SBIuTpl INSTANCE = new SBIuTpl();

	// ********************************************************************************************
	//
	// Constructors
	//
	// ********************************************************************************************

	public SBIuTpl()
	{
		// Only the description, the marker interface and the 0xd0 type code checked below differ
		// from SBIcTpl.
		super("SBI", "Set Baseline Increment (unchained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH);

		// Declare checks and dig deeper at check success
		addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xd0))));
	}

	// ********************************************************************************************
	//
	// Overridden Methods
	//
	// ********************************************************************************************

	public void constitute()
	{
		// Keep this list identical to SBIcTpl so that both variants yield the same fields.
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		addElementTemplate(INCRMENTTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent)
	{
		// The template passed here is what marks this CSRecord as coming from the unchained
		// sequence.
		return new CSRecord(parent, SBIuTpl.this);
	}
}
