/*
 * Describes the chained Relative Move Baseline sequence, matched when the control sequence type
 * field equals 0xd5. constitute registers the type field and one INCRMENT field. instantiate
 * builds an RMB record, whose label turns that increment into a Y value, so the field order here
 * is what the label depends on to find its INCRMENT.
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
 * RMB (Chained)
 *
 */
public class RMBcTpl extends RichRecordTpl implements IChainedCS
{
	/**
	 * One shared instance, created when the class is first loaded.
	 */
	public static final RMBcTpl INSTANCE = new RMBcTpl();

	// ********************************************************************************************
	//
	// Constructors
	//
	// ********************************************************************************************

	public RMBcTpl()
	{
		// The unchained variant uses the same name and length template but checks 0xd4, so the
		// type code alone picks the template.
		super("RMB", "Relative Move Baseline (chained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH);

		// Declare checks and dig deeper at check success
		addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xd5))));
	}

	// ********************************************************************************************
	//
	// Overridden Methods
	//
	// ********************************************************************************************

	public void constitute()
	{
		// Only the type field is added lazily; the increment is the single data field.
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		addElementTemplate(INCRMENTTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent)
	{
		// RMB is shared with RMBuTpl, and the template passed here is what keeps the two variants
		// apart on the record.
		return new RMB(parent, RMBcTpl.this);
	}
}
