package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * The Class BandImageRG.
 */
public class BandImageRG extends RichRecord {

	/**
	 * Instantiates a new band image rg.
	 *
	 * @param parent the parent
	 * @param parentTemplate the parent template
	 */
	public BandImageRG(L2ParentElement parent, RichRecordTpl parentTemplate) {
		// A plain record whose only addition is a positional label.
		super(parent, parentTemplate);
	}

	@Override
	public String getLabel() {
		// A 1-based position among siblings, for example "2. Band" for the second child. indexOf
		// scans the parent's list, so each call costs linear time.
		return getParent().getChildren().indexOf(this) + 1 + ". " + getId();
	}
}
