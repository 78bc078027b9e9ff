/*
 * Concrete container that adds nothing to AbstractRichContainer and uses RichContainerTpl as its
 * template.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.L2ParentElement;

public class RichContainer extends AbstractRichContainer<RichContainerTpl> {

	public RichContainer(L2ParentElement parentElement, RichContainerTpl template) {
		super(parentElement, template);
	}

}
