/*
 * Form map node whose tree label is extended with the long name of a BFM record found below it by
 * findDown.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.modca.records.BFM;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

public class FormMapContainer extends RichContainerContext {

	public FormMapContainer(L2ParentElement parent, RichContainerTpl tpl) {
		super(parent, tpl);
	}

	@Override
	public String getLabel() {
		BFM bfm = findDown(BFM.class);
		// A missing record, a null name or an empty name all leave the base label unchanged;
		// otherwise a base label L and a name N give "L: N".
		if (bfm != null && bfm.getLongName() != null && !bfm.getLongName().isEmpty()) {
			return super.getLabel() + ": " + bfm.getLongName();
		} else {
			return super.getLabel();
		}
	}

}
