/*
 * Defines a hidden container template titled "GLGD Color Stops" and sized by RemainingLengthTpl.
 * Its one child template is TargetColorValueContainerTpl, and instantiate returns a plain
 * RichContainer for the given parent.
 */
package de.obvitix.lookup2.parsers.afp.cmt.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class TargetColorStopsContainerTpl extends RichContainerTpl {

	public static final TargetColorStopsContainerTpl INSTANCE = new TargetColorStopsContainerTpl();

	public TargetColorStopsContainerTpl() {
		// The title differs from the source side's "Source Color Stops", while the two stops
		// templates are built the same way.
		super("GLGD Color Stops", null, Icons.CMT_SDF_CONTAINER.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
	}

	public void constitute() {
		this.addElementTemplate(TargetColorValueContainerTpl.INSTANCE);
	}

	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		return new RichContainer(parent, this);
	}
}
