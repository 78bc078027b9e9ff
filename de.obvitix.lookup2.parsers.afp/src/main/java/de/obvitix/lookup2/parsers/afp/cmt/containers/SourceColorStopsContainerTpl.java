/*
 * Defines a hidden container template titled "Source Color Stops" and sized by RemainingLengthTpl.
 * Its single child template is SourceColorValueContainerTpl, and instantiate returns a plain
 * RichContainer for the given parent.
 */
package de.obvitix.lookup2.parsers.afp.cmt.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class SourceColorStopsContainerTpl extends RichContainerTpl {

	public static final SourceColorStopsContainerTpl INSTANCE = new SourceColorStopsContainerTpl();

	public SourceColorStopsContainerTpl() {
		super("Source Color Stops", null, Icons.CMT_SDF_CONTAINER.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
	}

	public void constitute() {
		// The value container is the one child template here, and it in turn lists the four source
		// color-value record templates.
		this.addElementTemplate(SourceColorValueContainerTpl.INSTANCE);
	}

	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		return new RichContainer(parent, this);
	}
}
