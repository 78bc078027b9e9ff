/*
 * Describes the chained Relative Move Inline sequence, matched when the control sequence type
 * field equals 0xc9. constitute registers the type field and one INCRMENT field, and instantiate
 * builds an RMI record that labels the increment as X. The unchained template RMIuTpl reads the
 * same fields and builds the same record.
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
 * RMI (Chained)
 *
 */
public class RMIcTpl extends RichRecordTpl implements IChainedCS
{
	/**
	 * One shared instance, created when the class is first loaded.
	 */
	public static final RMIcTpl INSTANCE = new RMIcTpl();

	// ********************************************************************************************
	//
	// Constructors
	//
	// ********************************************************************************************

	public RMIcTpl()
	{
		// Name, icon and length template are shared with RMIuTpl; the type code checked below,
		// 0xc9 against 0xc8 there, decides which template matches.
		super("RMI", "Relative Move Inline (chained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH);

		// Declare checks and dig deeper at check success
		addCheck(new CheckFieldMatch(1,	CSTypeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xc9))));
	}

	// ********************************************************************************************
	//
	// Overridden Methods
	//
	// ********************************************************************************************

	public void constitute()
	{
		// The type field is added lazily, then the single increment field that RMI reads for its
		// label.
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		addElementTemplate(INCRMENTTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent)
	{
		// The template passed here is the only thing on the shared RMI record that marks it as
		// chained.
		return new RMI(parent, RMIcTpl.this);
	}
}
