package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.RedDecorator;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.D3xTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 *Instance of {@link RichRecordTpl} for SFxTpl is a blueprint to create instance of {@link RichRecord SFx} hierarchy.
 */
public class SFxTpl extends RichRecordTpl {
	
	/**
	 * Singleton instance
	 */
	public final static SFxTpl INSTANCE = new SFxTpl();
	
	/**
	 * User defined Constructor
	 */
	public SFxTpl() {
		// A null description is passed because an unmatched record has no known name.
		super("Unknown", null, Icons.SF.getImage(), SFLengthTpl.INSTANCE);
		
		setDecorator(RedDecorator.INSTANCE);
		// Matches any record whose byte at offset 2 is 211, meaning any structured field in that
		// class, so it serves as the catch-all for types no specific template matched.
		addCheck(new CheckSFIDMatch(2, D3xTpl.INSTANCE, ValueFactory.createValue(211)));
	}

	/**
	 * Constitutes the structure of SFx record
	 */
	public void constitute() {
		// There is no offset, so the type ID is read right after the length field, and the rest of
		// the record is kept as one block.
		addElementTemplate(SFTypeIDTpl.INSTANCE);
		addElementTemplate(PlaceholderTpl.REMAINING);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		// SFx reports the unknown type and marks the record as an error once it has been read.
		return new SFx(parent, this);
	}
}
