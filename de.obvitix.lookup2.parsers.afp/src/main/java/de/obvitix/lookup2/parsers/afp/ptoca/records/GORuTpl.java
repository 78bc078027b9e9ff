/*
 * Template for the unchained GOR control sequence. The constructor fixes label, icon and the
 * shared control-sequence length and checks the type code on the CSTypeTpl field. constitute lays
 * out the type field, a FIXLEN_2 placeholder and the GOR repeating groups container, and
 * instantiate creates a plain CSRecord.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.containers.GORRepeatingGroupsContainerTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GORuTpl extends RichRecordTpl implements IUnchainedCS {
	public static final GORuTpl INSTANCE = new GORuTpl();

	/**
	 * Differs from GORcTpl only in its label, its IUnchainedCS marker and its type code, one below
	 * the chained code (142 against 143).
	 */
	public GORuTpl() {
		super("GOR", "Glyph Offset Run (unchained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH); //$NON-NLS-1$ //$NON-NLS-2$
		// control sequence type X'8E'
		addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(142)));
	}

	public void constitute() {
		addLazyElementTemplate(CSTypeTpl.INSTANCE);

		// Same placeholder and container as GORcTpl, so changes to the GOR body belong in both
		// templates.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);

		// GOR repeating groups container
		addElementTemplate(GORRepeatingGroupsContainerTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement inParent) {
		return new CSRecord(inParent, this);
	}
}
