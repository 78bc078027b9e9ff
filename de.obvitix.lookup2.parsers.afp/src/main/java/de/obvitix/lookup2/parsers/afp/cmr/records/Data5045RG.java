/*
 * Colorant name record labelled by its 1-based position among its siblings.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class Data5045RG extends RichRecord {

	public Data5045RG(L2ParentElement parent, RichRecordTpl template) {
		super(parent, template);
	}
	
	public String getLabel() {
		// indexOf(this) + 1 is summed as integers before string concatenation, so index 1 gives
		// "2. Colorant Name", not "11. Colorant Name".
		return getParent().getChildren().indexOf(this) + 1 + ". Colorant Name";
	}

}
