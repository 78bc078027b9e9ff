/*
 * Describes a hidden container whose length comes from RemainingLengthTpl and whose only child
 * template is CFIRGTpl. constitute registers that child template, and instantiate builds a
 * RichContainerContext bound to this template for each occurrence.
 */
package de.obvitix.lookup2.parsers.afp.foca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.foca.records.CFIRGTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class CFIRepeatingGroupsContainerTpl extends RichContainerTpl {
	public final static CFIRepeatingGroupsContainerTpl INSTANCE = new CFIRepeatingGroupsContainerTpl();

	public CFIRepeatingGroupsContainerTpl(){
		super("CFI Repeating Groups",
				null,
				Icons.FOCA_SDF_CONTAINER.getImage(),
				RemainingLengthTpl.INSTANCE);
		setVisible(false);
	}

	@Override
	public void constitute() {
		// CFIRGTpl is the only element template, so every child read inside this container is
		// matched against that one template.
		addElementTemplate(CFIRGTpl.INSTANCE);
	}

	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		return new RichContainerContext(parent, this);
	}
}
