/*
 * Holds one parsed resource environment group and changes only its label.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.modca.records.BSG;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

public class ResourceEnvironmentGroupContainer extends RichContainerContext {

	/**
	 * CTor
	 * @param parent
	 * @param tpl
	 */
	public ResourceEnvironmentGroupContainer(L2ParentElement parent, RichContainerTpl tpl) {
		super(parent, tpl);
	}

	
	@Override
	public String getLabel() {
		// findDown looks for a BSG record below this group. With none, or with a null or empty
		// long name, the base label is kept; otherwise L and N become "L: N".
		BSG bsg = findDown(BSG.class);
		if( bsg != null && bsg.getLongName() != null && !bsg.getLongName().isEmpty()) {
			return super.getLabel() + ": " + bsg.getLongName();
		} else {
			return super.getLabel();
		}
	}
}
