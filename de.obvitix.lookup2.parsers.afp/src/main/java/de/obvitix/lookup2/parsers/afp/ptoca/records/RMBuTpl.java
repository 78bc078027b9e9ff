/*
 * Describes the unchained Relative Move Baseline sequence, matched when the control sequence type
 * field equals 0xd4. It reads the same type and INCRMENT fields as RMBcTpl and builds the same RMB
 * record, which labels the increment as Y. It carries the IUnchainedCS marker instead of the
 * chained one, and record code can check for that marker through the template.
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
 * RMB (Unchained)
 *
 */
public class RMBuTpl extends RichRecordTpl implements IUnchainedCS
{
	/**
	 * One shared instance, created when the class is first loaded.
	 */
	public static final RMBuTpl INSTANCE = new RMBuTpl();

	// ********************************************************************************************
	//
	// Constructors
	//
	// ********************************************************************************************

	public RMBuTpl()
	{
		// Differs from RMBcTpl only in the description, the marker interface and the 0xd4 type
		// code checked below.
		super("RMB", "Relative Move Baseline (unchained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH);

		// Declare checks and dig deeper at check success
		addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xd4))));
	}

	// ********************************************************************************************
	//
	// Overridden Methods
	//
	// ********************************************************************************************

	public void constitute()
	{
		// Keep this list identical to RMBcTpl so that RMB finds its INCRMENT in either variant.
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		addElementTemplate(INCRMENTTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent)
	{
		// The RMB record stores this template, so its unchained status stays available after
		// parsing.
		return new RMB(parent, RMBuTpl.this);
	}
}
