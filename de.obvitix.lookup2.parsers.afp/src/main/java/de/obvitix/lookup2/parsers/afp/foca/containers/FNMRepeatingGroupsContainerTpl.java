/*
 * Template for a hidden container of FNM repeating groups whose length is the remaining length. It
 * declares FNMRGTpl as its single child template and instantiates a plain RichContainer, so
 * reading follows the inherited behaviour without joining segments.
 */
package de.obvitix.lookup2.parsers.afp.foca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.foca.records.FNMRGTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class FNMRepeatingGroupsContainerTpl extends RichContainerTpl {
	
	public static final FNMRepeatingGroupsContainerTpl INSTANCE = new FNMRepeatingGroupsContainerTpl();
	
	public FNMRepeatingGroupsContainerTpl() {
		super("FNM Repeating Groups", null, Icons.FOCA_SDF_CONTAINER.getImage(), (L2RichLengthTpl)RemainingLengthTpl.INSTANCE);								
		// Made invisible, like the other repeating-group container templates in this package.
		setVisible(false);
	}
	
	@Override
	public void constitute() {
		addElementTemplate(FNMRGTpl.INSTANCE);		
	}

	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		return new RichContainer(parentElement, this);
	}
	
}
