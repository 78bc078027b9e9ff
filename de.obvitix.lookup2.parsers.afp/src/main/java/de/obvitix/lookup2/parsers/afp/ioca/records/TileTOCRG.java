/*
 * Record for one TOC entry whose label shows its 1-based position among its parent's children, so
 * the third child with id X reads "3. X".
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class TileTOCRG extends RichRecord {
	public TileTOCRG(L2ParentElement parent, RichRecordTpl tpl) {
		super(parent, tpl);
	}

	@Override
	public String getLabel() {
		return (getParent().getChildren().indexOf(this) + 1) + ". " + getId();
	}
}
