package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.LIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Factory for instances of the {@link ESUcTpl} record that
 * determine the end of a Suppression-Processing Sequence.
 * @see ESU
 */

public class ESUcTpl extends RichRecordTpl implements IChainedCS
{
	/**
	 * The <b>SINGLETON</b> factory object.
	 */

	public static final ESUcTpl INSTANCE = new ESUcTpl();

	/**
	 * Constructor, acts as a check for the <b>Type</b>
	 * field to contain the right value.
	 */

	public ESUcTpl()
	{
		super("ESU", "End Suppression (chained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH);

		// The check reads the type field at index 1; 0xF5 selects the chained End Suppression.
		addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xF5))));
	}

	/**
	 * Adds the templates describing the fields expected below the
	 * constituted element.
	 */

	public void constitute()
	{
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		// The local id must be present, since ESU compares it with the id of the open BSU.
		addElementTemplate(LIDTpl.INSTANCE);
	}

	/**
	 * Instantiates the element.
	 */

	@Override
	public RichRecord instantiate(L2ParentElement parentElement)
	{
		return new ESU(parentElement, this);
	}
}
