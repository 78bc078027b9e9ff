/*
 * Generic record for repeating data groups, labelled "n. Data element" with n its 1-based place
 * among its parent's children.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class DataRG extends RichRecord {

	public DataRG(L2ParentElement parent, RichRecordTpl template) {
		super(parent, template);
	}
	
	public String getLabel() {
		// A position of -1 from indexOf would show as "0. Data element".
		return getParent().getChildren().indexOf(this) + 1 + ". Data element";
	}
}
