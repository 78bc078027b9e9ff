/*
 * Record node for one dash, dot and move entry, labelled by its one-based position among its
 * parent's children.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GSCLTDDM extends RichRecord {

	public GSCLTDDM(L2ParentElement parent, RichRecordTpl template) {
		super(parent, template);
	}

	@Override
	public String getLabel() {
		// For the third child this gives "3. " followed by the id; indexOf yields -1 when absent,
		// giving "0. ".
		return (getParent().getChildren().indexOf(this) + 1) + ". " + getId();
	}
}
