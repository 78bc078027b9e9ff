/*
 * Describes the chained overstrike control sequence so the parser can recognise it and turn it
 * into a record. The constructor names the sequence and adds a check that the control sequence
 * type field equals 0x73. constitute lists the field templates to read, and instantiate wraps the
 * parsed bytes in an OVS record that keeps a reference to this template.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.BYPSIDENOvsTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.OVERCHARTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class OVScTpl extends RichRecordTpl implements IChainedCS
{
	/**
	 * One shared instance, created when the class is first loaded.
	 */
	public static final OVScTpl INSTANCE = new OVScTpl();

	// ********************************************************************************************
	//
	// Constructors
	//
	// ********************************************************************************************

	public OVScTpl()
	{
		// Short name, icon and length template are the same as in OVSuTpl; only the description
		// and the type code checked below set the two apart.
		super("OVS", "Overstrike (chained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH);

		// Declare checks and dig deeper at check success
		addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x73))));
	}

	// ********************************************************************************************
	//
	// Overridden Methods
	//
	// ********************************************************************************************

	public void constitute()
	{
		// Same three templates in the same order as OVSuTpl, so both variants yield the same
		// fields; only the type field is added through the lazy call.
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		addElementTemplate(BYPSIDENOvsTpl.INSTANCE);
		addElementTemplate(OVERCHARTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent)
	{
		// Handing this template to the record lets record code tell the chained variant from the
		// unchained one by the template it was built from.
		return new OVS(parent, OVScTpl.this);
	}
}
