/*
 * Describes the unchained Relative Move Inline sequence, matched when the control sequence type
 * field equals 0xc8. It reads the same type and INCRMENT fields as RMIcTpl and builds an RMI
 * record, whose label shows the increment as X. It is marked IUnchainedCS instead of IChainedCS,
 * which is visible to record code through the template.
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
 * RMI (Unchained)
 *
 */
public class RMIuTpl extends RichRecordTpl implements IUnchainedCS
{
	/**
	 * One shared instance, created when the class is first loaded.
	 */
	public static final RMIuTpl INSTANCE = new RMIuTpl();

	// ********************************************************************************************
	//
	// Constructors
	//
	// ********************************************************************************************

	public RMIuTpl()
	{
		// Differs from RMIcTpl only in the description, the marker interface and the 0xc8 type
		// code checked below.
		super("RMI", "Relative Move Inline (unchained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH);

		// Declare checks and dig deeper at check success
		addCheck(new CheckFieldMatch(1,	CSTypeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xc8))));
	}

	// ********************************************************************************************
	//
	// Overridden Methods
	//
	// ********************************************************************************************

	public void constitute()
	{
		// Keep this list identical to RMIcTpl so that RMI finds its INCRMENT whichever variant
		// matched.
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		addElementTemplate(INCRMENTTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent)
	{
		// Passing this template lets the RMI record tell that it came from the unchained sequence.
		return new RMI(parent, RMIuTpl.this);
	}
}
