/*
 * Template for the chained GAR control sequence. The constructor fixes label, icon and the shared
 * control-sequence length and checks the type code on the CSTypeTpl field. constitute lays out the
 * type field, a FIXLEN_2 placeholder and the GAR repeating groups container, and instantiate
 * creates a plain CSRecord.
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

public class GARcTpl extends RichRecordTpl implements IChainedCS {
	public static final GARcTpl INSTANCE = new GARcTpl();

	/**
	 * Differs from GARuTpl only in its label, its IChainedCS marker and its type code, which is
	 * the unchained code plus one (141 against 140).
	 */
	public GARcTpl() {
		super("GAR", "Glyph Advance Run (chained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH); //$NON-NLS-1$ //$NON-NLS-2$
		// control sequence type X'8D'
		addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(141)));
	}

	public void constitute() {
		addLazyElementTemplate(CSTypeTpl.INSTANCE);

		// The same FIXLEN_2 placeholder sits between the type field and the repeating groups in
		// both GAR templates, both GOR templates and GIRcTpl.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);

		// GAR repeating groups container
		addElementTemplate(GARRepeatingGroupsContainerTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement inParent) {
		return new CSRecord(inParent, this);
	}
}
