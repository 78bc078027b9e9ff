/*
 * A record whose label numbers each instance by its position among its parent's children.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GRLINEEndPoint extends RichRecord {

	public GRLINEEndPoint(L2ParentElement parent, RichRecordTpl template) {
		super(parent, template);
	}

	@Override
	public String getLabel() {
		// indexOf(this) + 1 is summed as an int before the string is joined, so the third child
		// reads "3. " followed by getTitle().
		return getParent().getChildren().indexOf(this) + 1 + ". " + getTitle();
	}
	
}
