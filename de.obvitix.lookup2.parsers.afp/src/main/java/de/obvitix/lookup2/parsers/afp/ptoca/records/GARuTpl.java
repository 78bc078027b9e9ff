/*
 * Template for the unchained GAR control sequence. The constructor fixes label, icon and the
 * shared control-sequence length and checks the type code on the CSTypeTpl field. constitute lays
 * out the type field, a FIXLEN_2 placeholder and the GAR repeating groups container, and
 * instantiate creates a plain CSRecord.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.containers.GARRepeatingGroupsContainerTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GARuTpl extends RichRecordTpl implements IUnchainedCS {
	public static final GARuTpl INSTANCE = new GARuTpl();

	/**
	 * Differs from GARcTpl only in its label, its IUnchainedCS marker and its type code, one below
	 * the chained code (140 against 141).
	 */
	public GARuTpl() {
		super("GAR", "Glyph Advance Run (unchained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH); //$NON-NLS-1$ //$NON-NLS-2$
		// control sequence type X'8C'
		addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(140)));
	}

	public void constitute() {
		addLazyElementTemplate(CSTypeTpl.INSTANCE);

		// Keep this layout identical to GARcTpl's, since both templates parse the same body and
		// differ only in the type code checked.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);

		// GAR repeating groups container
		addElementTemplate(GARRepeatingGroupsContainerTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement inParent) {
		return new CSRecord(inParent, this);
	}
}
