package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.ENCDATATpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Factory class for the Encrypted Data (chained) records.
 * @see ENCuTpl
 */

public class ENCcTpl extends RichRecordTpl implements IChainedCS
{
	/**
	 * The <b>SINGLETON</b> factory object.
	 */

	public static final ENCcTpl INSTANCE = new ENCcTpl();

	/**
	 * Constructor, acts as a check for the <b>Type</b>
	 * field to contain the right value.
	 */

	public ENCcTpl()
	{
		super("ENC", "Encrypted Data (chained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH);

		// The check reads the type field at index 1; 0x99 selects chained encrypted data.
		addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x99))));
	}

	/**
	 * Adds the templates describing the fields expected below the
	 * constituted element.
	 */

	public void constitute()
	{
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		// Four bytes between the type and the data are skipped as a placeholder and not
		// interpreted.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
		// The encrypted data is taken as it stands after the placeholder.
		addElementTemplate(ENCDATATpl.INSTANCE);
	}

	/**
	 * Instantiates the element.
	 */

	@Override
	public RichRecord instantiate(L2ParentElement parentElement)
	{
		return new CSRecord(parentElement, this);
	}
}
