/*
 * Record whose label numbers it by its position among the parent's children, counting from one,
 * and prefixes that number to its title.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GCBEZControlPoint  extends RichRecord{

	public GCBEZControlPoint(L2ParentElement parent, RichRecordTpl tpl) {
		super(parent, tpl);
	}

	@Override
	public String getLabel() {
		// indexOf counts from zero, hence the +1: the third child gives "3. " plus the title.
		return (getParent().getChildren().indexOf(this) +1) + ". " + getTitle();
	}
}
