package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.PPORGContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 *Instance of {@link RichRecordTpl} for PPOTpl is a blueprint to create instance of {@link RichRecord PPO} hierarchy.
 */
public class PPOTpl extends RichRecordTpl {

	/**
	 * Singleton instance
	 */
	public final static PPOTpl INSTANCE = new PPOTpl();

	/**
	 * User defined Constructor
	 */
	public PPOTpl() {
		super("PPO", "Preprocess Presentation Object", Icons.SF.getImage(), SFLengthTpl.INSTANCE);

		// Only records whose type ID at offset 2 matches this value are parsed with this template.
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3ADC3)));
	}
	
	/**
	 * Constitutes the structure of PPO record
	 */
	public void constitute() {
		// The whole body from offset 6 is handed to the repeating-group container; the record
		// defines no fixed fields of its own.
		addElementTemplate(6, PPORGContainerTpl.INSTANCE);

	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
