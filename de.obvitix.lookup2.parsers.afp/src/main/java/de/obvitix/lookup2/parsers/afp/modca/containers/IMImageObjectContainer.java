/*
 * IM image object node whose tree label is extended with the long name of a BII record found below
 * it by findDown.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.modca.records.BII;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

public class IMImageObjectContainer extends RichContainerContext {

	public IMImageObjectContainer(L2ParentElement parent, RichContainerTpl tpl) {
		super(parent, tpl);
	}

	@Override
	public String getLabel() {
		BII bii = findDown(BII.class);
		// A missing record, a null name or an empty name keep the base label; otherwise a base
		// label L and a name N give "L: N".
		if (bii != null && bii.getLongName() != null && !bii.getLongName().isEmpty()) {
			return super.getLabel() + ": " + bii.getLongName();
		} else {
			return super.getLabel();
		}
	}

}
