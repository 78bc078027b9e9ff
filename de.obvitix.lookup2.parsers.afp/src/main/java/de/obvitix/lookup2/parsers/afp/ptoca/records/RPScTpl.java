/*
 * Describes the chained Repeat String sequence, matched when the control sequence type field
 * equals 0xef. constitute registers the type field, a repeat length field and a repeat data field.
 * instantiate builds a plain CSRecord, so these records get no label of their own beyond what
 * CSRecord gives, unlike the RMB and RMI records.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.RPTDATATpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.RptLENGTHTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Repeat String (Chained)
 *
 */
public class RPScTpl extends RichRecordTpl implements IChainedCS
{
	/**
	 * One shared instance, created when the class is first loaded.
	 */
	public static final RPScTpl INSTANCE = new RPScTpl();

	// ********************************************************************************************
	//
	// Constructors
	//
	// ********************************************************************************************

	public RPScTpl()
	{
		// Name, icon and length template match RPSuTpl; only the description and the type code,
		// 0xef here against 0xee there, separate the two.
		super("RPS", "Repeat String (chained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH);

		// Declare checks and dig deeper at check success
		addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xef))));
	}

	// ********************************************************************************************
	//
	// Overridden Methods
	//
	// ********************************************************************************************

	public void constitute()
	{
		// The length template is registered before the data template, in the same order as
		// RPSuTpl.
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		addElementTemplate(RptLENGTHTpl.INSTANCE);
		addElementTemplate(RPTDATATpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent)
	{
		// A plain CSRecord is enough here; it still keeps this template, so the chained form stays
		// identifiable.
		return new CSRecord(parent, RPScTpl.this);
	}
}
