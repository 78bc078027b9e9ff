/*
 * Template for the chained GOR control sequence. The constructor fixes label, icon and the shared
 * control-sequence length and checks the type code on the CSTypeTpl field. constitute lays out the
 * type field, a FIXLEN_2 placeholder and the GOR repeating groups container, and instantiate
 * creates a plain CSRecord.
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

public class GORcTpl extends RichRecordTpl implements IChainedCS {
	public static final GORcTpl INSTANCE = new GORcTpl();

	/**
	 * Differs from GORuTpl only in its label, its IChainedCS marker and its type code, one above
	 * the unchained code (143 against 142).
	 */
	public GORcTpl() {
		super("GOR", "Glyph Offset Run (chained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH); //$NON-NLS-1$ //$NON-NLS-2$
		// control sequence type X'8F'
		addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(143)));
	}

	public void constitute() {
		addLazyElementTemplate(CSTypeTpl.INSTANCE);

		// Keep this layout identical to GORuTpl's, since both templates parse the same body.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);

		// GOR repeating groups container
		addElementTemplate(GORRepeatingGroupsContainerTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement inParent) {
		return new CSRecord(inParent, this);
	}
}
