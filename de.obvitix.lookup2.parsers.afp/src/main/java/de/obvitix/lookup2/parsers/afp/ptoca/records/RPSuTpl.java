/*
 * Describes the unchained Repeat String sequence, matched when the control sequence type field
 * equals 0xee. It reads the same type, repeat length and repeat data fields as RPScTpl and builds
 * a plain CSRecord. It carries the IUnchainedCS marker, which code can test through the record's
 * template, as SCFL does with its own template.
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
 * Repeat String (Unchained)
 *
 */
public class RPSuTpl extends RichRecordTpl implements IUnchainedCS
{
	/**
	 * One shared instance, created when the class is first loaded.
	 */
	public static final RPSuTpl INSTANCE = new RPSuTpl();

	// ********************************************************************************************
	//
	// Constructors
	//
	// ********************************************************************************************

	public RPSuTpl()
	{
		// Differs from RPScTpl only in the description, the marker interface and the 0xee type
		// code checked below.
		super("RPS", "Repeat String (unchained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH);

		// Declare checks and dig deeper at check success
		addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xee))));
	}

	// ********************************************************************************************
	//
	// Overridden Methods
	//
	// ********************************************************************************************

	public void constitute()
	{
		// Keep the same order as RPScTpl, with the length template before the data template, so
		// both variants produce the same fields.
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		addElementTemplate(RptLENGTHTpl.INSTANCE);
		addElementTemplate(RPTDATATpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent)
	{
		// No subclass is needed, since this sequence has no custom label; the template passed in
		// still records the unchained form.
		return new CSRecord(parent, RPSuTpl.this);
	}
}
