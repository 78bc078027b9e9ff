/*
 * Describes the unchained overstrike control sequence, which matches when the control sequence
 * type field equals 0x72. It reads the same type, BYPSIDEN and OVERCHAR fields as OVScTpl and also
 * builds an OVS record. The only other difference is the IUnchainedCS marker, which record code
 * such as SCFL tests through getTemplate to decide how a failed read is handled.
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

/**
 * Overstrike (Unchained)
 * 
 */
public class OVSuTpl extends RichRecordTpl implements IUnchainedCS
{
	/**
	 * One shared instance, created when the class is first loaded.
	 */
	public static final OVSuTpl INSTANCE = new OVSuTpl();

	// ********************************************************************************************
	//
	// Constructors
	//
	// ********************************************************************************************

	public OVSuTpl()
	{
		// Name, icon and length template match OVScTpl, so a record's short name alone does not
		// reveal whether it is chained.
		super("OVS", "Overstrike (unchained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH);

		// Declare checks and dig deeper at check success
		addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x72))));
	}

	// ********************************************************************************************
	//
	// Overridden Methods
	//
	// ********************************************************************************************

	public void constitute()
	{
		// Field order and templates are the same as the chained variant; keep the two in step when
		// changing either.
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		addElementTemplate(BYPSIDENOvsTpl.INSTANCE);
		addElementTemplate(OVERCHARTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent)
	{
		// The OVS record keeps this template, which is how its unchained status stays visible
		// after parsing.
		return new OVS(parent, OVSuTpl.this);
	}
}
