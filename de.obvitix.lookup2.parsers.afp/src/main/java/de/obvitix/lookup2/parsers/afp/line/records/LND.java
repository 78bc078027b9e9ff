/*
 * Line descriptor record whose label shows its position among its LND siblings.
 */
package de.obvitix.lookup2.parsers.afp.line.records;

import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecordContext;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import java.util.ArrayList;
import java.util.List;

public class LND extends RichAFPRecordContext {

	public LND(L2ParentElement parent, RichRecordTpl tpl) {
		super(parent, tpl);
	}

	@Override
	public String getLabel() {
		List<L2Element> list = new ArrayList<>();
		for (L2Element elmt : getParent().getChildren()) {
			if (elmt instanceof LND) {
				list.add(elmt);
			}
		}
		// For example, the third LND under a parent is labelled "3. " plus its id; the position is
		// recomputed on each call by scanning every sibling.
		return (list.indexOf(this) + 1) + ". " + getId();
	}
}
