/*
 * A rich container bound to RichContainerTpl templates that adds only the L2NoHex type to the
 * generic container behaviour it inherits.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.lookup2.parsers.api.structure.L2NoHex;
import de.obvitix.lookup2.parsers.api.structure.L2ParentElement;

public class RichContainerNoHex extends AbstractRichContainer<RichContainerTpl> implements L2NoHex {

	public RichContainerNoHex(final L2ParentElement parent, final RichContainerTpl template) {
		super(parent, template);
	}

}
