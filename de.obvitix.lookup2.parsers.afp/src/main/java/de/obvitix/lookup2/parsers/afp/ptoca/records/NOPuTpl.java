/*
 * Template for the unchained NOP control sequence. The constructor fixes label, icon and the
 * shared control-sequence length and checks the type code on the CSTypeTpl field. constitute lays
 * out the type field and an ignored-data field, and instantiate creates a plain CSRecord.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.IGNDATATpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class NOPuTpl extends RichRecordTpl implements IUnchainedCS {
	public static final NOPuTpl INSTANCE = new NOPuTpl();

	public NOPuTpl() {
		// The check casts 'ø' to its code point, X'F8', one below the chained NOP's X'F9'. The
		// IUnchainedCS marker is the only other difference from NOPcTpl.
		super("NOP", "No Operation (unchained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH); //$NON-NLS-1$ //$NON-NLS-2$
		// control sequence type X'F8'
		addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue((int) 'ø')));
	}

	public void constitute() {
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		// With the field optional, a NOP whose body holds only length and type still fits this
		// layout.
		addElementTemplate(IGNDATATpl.INSTANCE, false); // optional field
	}

	@Override
	public RichRecord instantiate(final L2ParentElement inParent) {
		return new CSRecord(inParent, this);
	}
}
