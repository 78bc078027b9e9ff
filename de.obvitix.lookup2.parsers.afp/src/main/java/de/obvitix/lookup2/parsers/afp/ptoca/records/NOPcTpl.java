/*
 * Template for the chained NOP control sequence. The constructor fixes label, icon and the shared
 * control-sequence length and checks the type code on the CSTypeTpl field. constitute lays out the
 * type field and an ignored-data field, and instantiate creates a plain CSRecord.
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

public class NOPcTpl extends RichRecordTpl implements IChainedCS {
	public static final NOPcTpl INSTANCE = new NOPcTpl();

	/**
	 * The check casts 'ù' to its code point, X'F9', one above the unchained NOP's X'F8'. The
	 * IChainedCS marker is the only other difference from NOPuTpl.
	 */
	public NOPcTpl() {
		super("NOP", "No Operation (chained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH); //$NON-NLS-1$ //$NON-NLS-2$
		// control sequence type X'F9'
		addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue((int) 'ù')));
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
