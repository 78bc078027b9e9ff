/*
 * Record template for one band entry, with the LENGTH_1 fixed length and a single bit count field.
 * It instantiates BandImageRG rather than a plain RichRecord. A BandImageRG's label is its 1-based
 * position among its parent's children, followed by its id.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.fields.BITCNTTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * The Class BandImageRGTpl.
 */
public class BandImageRGTpl extends RichRecordTpl {
	
	/** The Constant INSTANCE. */
	public static final BandImageRGTpl INSTANCE = new BandImageRGTpl();

	/**
	 * Instantiates a new band image rg tpl.
	 */
	public BandImageRGTpl() {
		super("Band", null, Icons.REPETITION.getImage(), FixedLengthTpl.LENGTH_1);
	}

	public void constitute() {
		addElementTemplate(BITCNTTpl.INSTANCE);
	}

	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		// Example: the third child under a parent gets the label "3. " followed by its id; indexOf
		// returns 2, and 2 + 1 gives 3.
		return new BandImageRG(parent, this);
	}
}
