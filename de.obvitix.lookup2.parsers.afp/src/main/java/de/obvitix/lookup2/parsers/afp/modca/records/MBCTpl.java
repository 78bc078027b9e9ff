/*
 * Describes the MBC structured field as a record template: the constructor names it, sets the
 * shared SF length template and adds a type ID check, and constitute lists an introducer followed
 * by the MBC repeating-group container. Each match becomes a RichAFPRecord.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.MBCRGContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class MBCTpl extends RichRecordTpl {

	public static final MBCTpl INSTANCE = new MBCTpl();

	public MBCTpl() {
		super("MBC", "Map Bar Code Object", Icons.SF.getImage(), SFLengthTpl.INSTANCE);
		// The check compares the SFTypeIDTpl field with this integer and takes 2 as its first
		// argument; the other structured-field templates use the same pattern with their own
		// integer.
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(13872107))));
	}

	@Override
	public void constitute() {
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);

		addElementTemplate(MBCRGContainerTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement pParent) {
		return new RichAFPRecord(pParent, this);
	}

}
