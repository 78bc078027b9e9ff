package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.RLENGTHTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.RWIDTHTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Factory class for the Draw B-axis Rule (chained) records.
 */

public class DBRcTpl extends RichRecordTpl implements IChainedCS
{
	/**
	 * The <b>SINGLETON</b> factory object.
	 */

	public static final DBRcTpl INSTANCE = new DBRcTpl();

	/**
	 * Constructor, acts as a check for the <b>Type</b>
	 * field to contain the right value.
	 */

	public DBRcTpl()
	{
		super("DBR", "Draw B-axis rule (chained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH);

		// The check reads the type field at index 1, after the length; 0xE7 selects the chained
		// B-axis rule.
		addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xE7))));
	}

	/**
	 * Adds the templates describing the fields expected below the
	 * constituted element.
	 */

	public void constitute()
	{
		// The type is added lazily because the check above already needs it before the record is
		// built.
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		addElementTemplate(RLENGTHTpl.INSTANCE);
		// The width is optional, so a sequence that ends after the length still parses.
		addElementTemplate(RWIDTHTpl.INSTANCE, false);
	}

	/**
	 * Instantiates the element.
	 */

	@Override
	public RichRecord instantiate(L2ParentElement parentElement)
	{
		return new DxR(parentElement, this);
	}
}
