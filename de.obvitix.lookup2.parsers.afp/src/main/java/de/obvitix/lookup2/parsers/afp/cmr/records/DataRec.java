/*
 * Record labelled by its id and title joined by one space, used for the non-repeating 5042 record.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class DataRec extends RichRecord {

	public DataRec(L2ParentElement parent, RichRecordTpl template) {
		super(parent, template);
	}
	
	public String getLabel() {
		return getId() + " " + getTitle();
	}
}
