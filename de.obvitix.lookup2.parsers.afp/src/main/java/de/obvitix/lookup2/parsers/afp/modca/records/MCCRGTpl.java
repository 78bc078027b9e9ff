/*
 * Template for one MCC repeating group of fixed length 6, holding a start number, a stop number,
 * the FIXLEN_1 placeholder and an MMCid, in that order. instantiate yields MCCRG, whose label
 * reads those fields.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCidTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.StartnumTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.StopnumTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class MCCRGTpl extends RichRecordTpl {

	/**
	 * Must stay declared above INSTANCE, because static fields initialize in text order; otherwise
	 * the constructor run for INSTANCE would see a null length.
	 */
	private final static FixedLengthTpl LENGTH = new FixedLengthTpl(Integer.valueOf(6));

	public static final MCCRGTpl INSTANCE = new MCCRGTpl();

	public MCCRGTpl() {
		super("MCC Repeating Group", null, Icons.REPETITION.getImage(), LENGTH);
	}

	@Override
	public void constitute() {
		addElementTemplate(StartnumTpl.INSTANCE);
		addElementTemplate(StopnumTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(MMCidTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement pParent) {
		return new MCCRG(pParent, this);
	}

}
