package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.PTOCADatTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 *Instance of {@link RichRecordTpl} for PTXTpl is a blueprint to create instance of {@link RichRecord PTX} hierarchy.
 */
public class PTXTpl extends RichRecordTpl {
	
	/**
	 * Singleton instance
	 */
	public final static PTXTpl INSTANCE = new PTXTpl();
	
	/**
	 *  User defined Constructor
	 */
	public PTXTpl() {
		super("PTX", "Presentation Text Data", Icons.SF.getImage(), SFLengthTpl.INSTANCE);
		
		// Records are accepted only when the type ID at offset 2 equals this value.
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3EE9B)));
	}
	
	/**
	 * Constitutes the structure of PTX record
	 */
	public void constitute() {
		// Everything after the six-byte header is read as one text-data field starting at offset
		// 6.
		addElementTemplate(6, PTOCADatTpl.INSTANCE);

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
