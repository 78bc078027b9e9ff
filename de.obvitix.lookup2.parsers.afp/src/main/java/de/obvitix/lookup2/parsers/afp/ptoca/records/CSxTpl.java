package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.RedDecorator;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * Factory for references to data stream fields that
 * contain an unknown control sequence code.
 * @see CSx
 */

public class CSxTpl extends RichRecordTpl
{
	/**
	 * The <b>SINGLETON</b> factory object.
	 */

	public static final CSxTpl INSTANCE = new CSxTpl();

	/**
	 * Constructor to set the decorator
	 * which highlights this kind of records to
	 * carry an error.
	 * @see RedDecorator
	 */

	public CSxTpl()
	{
		// Uses the CS length field, so the whole unknown sequence is skipped over even though only
		// its type is parsed.
		super("Unknown", "Unknown Control Sequence", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH);

		// unknown control sequences are invalid
		setDecorator(RedDecorator.INSTANCE);
	}

	/**
	 * The type field must be processed, it identifies this particular
	 * control sequence.
	 */

	public void constitute()
	{
		// Only the type is read; the rest of the sequence stays unparsed because its layout is
		// unknown.
		addElementTemplate(CSTypeTpl.INSTANCE);
	}

	/**
	 * Instantiates an object of type {@link CSx}.
	 */

	@Override
	public RichRecord instantiate(L2ParentElement parentElement)
	{
		return new CSx(parentElement, this);
	}
}
