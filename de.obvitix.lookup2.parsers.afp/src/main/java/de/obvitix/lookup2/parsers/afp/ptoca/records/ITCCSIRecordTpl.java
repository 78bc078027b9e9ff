/*
 * Hidden wrapper record for a run of control sequences that begins with an introducer. The
 * constructor hides it, takes its length from InnerLengthTpl and accepts it only when the
 * introducer field matches. constitute lays out the introducer followed by the ITCCS container,
 * and instantiate builds a generic RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ptoca.containers.ITCCSContainerTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSIntroducerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class ITCCSIRecordTpl extends RichRecordTpl {
	public static final ITCCSIRecordTpl INSTANCE = new ITCCSIRecordTpl();

	/**
	 * The check here passes no field index, unlike the control-sequence templates, and matches the
	 * whole introducer field against 11219.
	 */
	public ITCCSIRecordTpl() {
		super("CSI Record", "Control Sequences with Introducer Record", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
		// Marked not visible, so this wrapper carries no display label or icon of its own beyond
		// what super receives.
		setVisible(false);
		// introducer X'2BD3'
		addCheck(new CheckFieldMatch(CSIntroducerTpl.INSTANCE, ValueFactory.createValue(11219)));
	}

	public void constitute() {
		addElementTemplate(CSIntroducerTpl.INSTANCE);
		// The container follows the introducer and holds the individual control sequences.
		addElementTemplate(ITCCSContainerTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement inParent) {
		// A generic RichRecord suffices because this wrapper has no behaviour of its own.
		return new RichRecord(inParent, this);
	}
}
