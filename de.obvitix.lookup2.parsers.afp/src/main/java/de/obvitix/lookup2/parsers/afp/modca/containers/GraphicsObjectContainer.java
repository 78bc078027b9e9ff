/*
 * Graphics object node whose tree label is extended with the long name of a BGR record found below
 * it by findDown.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.modca.records.BGR;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

public class GraphicsObjectContainer extends RichContainerContext {

	public GraphicsObjectContainer(L2ParentElement parent, RichContainerTpl tpl) {
		super(parent, tpl);
	}

	@Override
	public String getLabel() {
		BGR bgr = findDown(BGR.class);
		// A missing record, a null name or an empty name keep the base label; otherwise a base
		// label L and a name N give "L: N".
		if (bgr != null && bgr.getLongName() != null && !bgr.getLongName().isEmpty()) {
			return super.getLabel() + ": " + bgr.getLongName();
		} else {
			return super.getLabel();
		}
	}

}
