/*
 * A tree record whose label is its one-based place among its parent's children followed by a
 * period, so the third child, at index 2, shows as "3.".
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class T8EPosition extends RichAFPRecord {

	public T8EPosition(L2ParentElement parent, RichRecordTpl tpl) {
		super(parent, tpl);
	}

	@Override
	public String getLabel() {
		return (getParent().getChildren().indexOf(this) + 1) + ".";
	}
	
}
