package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ptoca.containers.CSContainerTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSIntroducerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Factory class for records that start with a control sequence
 * introducer, followed by the control sequences.
 * @see CSIntroducerTpl
 * @see CSContainerTpl
 */

public class CSIRecordTpl extends RichRecordTpl
{
	/**
	 * The <b>SINGLETON</b> factory object.
	 */

	public static final CSIRecordTpl INSTANCE = new CSIRecordTpl();

	/**
	 * Constructor, acts as a check for the control sequence
	 * introducer field to contain 0x2BD3.
	 */

	public CSIRecordTpl()
	{
		// The length is taken from the inner structure rather than a CS length field, since this
		// record wraps a whole run of control sequences and has no single length byte of its own.
		super("CSI Record", "Control Sequences with Introducer Record", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		// Hidden from the view, so only the introducer and the contained sequences show up as
		// elements.
		setVisible(false);

		// Only data whose introducer field reads 0x2BD3 is accepted as this record; anything else
		// fails the check and another template must match.
		addCheck(new CheckFieldMatch(CSIntroducerTpl.INSTANCE,
									 ValueFactory.createValue(Integer.valueOf(0x2BD3))));
	}

	/**
	 * Adds the templates describing the fields expected below the
	 * constituted element. Reading a control sequence header
	 * introducer structure, followed by a control sequence code
	 * structure.
	 * @see CSIntroducerTpl
	 * @see CSContainerTpl
	 */

	public void constitute()
	{
		// Order matters: the introducer must be read first, because the check above matches on it
		// before the container is parsed.
		addElementTemplate(CSIntroducerTpl.INSTANCE);
		addElementTemplate(CSContainerTpl.INSTANCE);
	}

	/**
	 * Instantiates the element.
	 */

	@Override
	public RichRecord instantiate(L2ParentElement parentElement)
	{
		return new RichRecord(parentElement, this);
	}
}
