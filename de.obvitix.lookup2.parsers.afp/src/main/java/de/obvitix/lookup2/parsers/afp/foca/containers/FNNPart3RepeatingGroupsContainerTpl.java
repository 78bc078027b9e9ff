/*
 * Template for a hidden container of FNN part 3 repeating groups, sized by the remaining length.
 * It declares FNNPart3RGTpl as its single child template and creates a plain RichContainer, so
 * parsing follows the inherited read without any segment joining.
 */
package de.obvitix.lookup2.parsers.afp.foca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.foca.records.FNNPart3RGTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class FNNPart3RepeatingGroupsContainerTpl extends RichContainerTpl {
	
	public static final FNNPart3RepeatingGroupsContainerTpl INSTANCE = new FNNPart3RepeatingGroupsContainerTpl();
	
	public FNNPart3RepeatingGroupsContainerTpl() {
		super("FNN Part 3 Repeating Groups", null, Icons.FOCA_SDF_CONTAINER.getImage(), (L2RichLengthTpl)RemainingLengthTpl.INSTANCE);								
		// Made invisible, matching the other repeating-group container templates in this package.
		setVisible(false);
	}
	
	@Override
	public void constitute() {
		addElementTemplate(FNNPart3RGTpl.INSTANCE);		
	}

	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		return new RichContainer(parentElement, this);
	}
	
}
