/*
 * Template for the invisible container that parses FNI repeating groups. Its length is the
 * remaining length, its child template is FNIRGTpl, and it instantiates
 * FNIRepeatingGroupsContainer, whose read joins the index data of all FNI segments before parsing.
 */
package de.obvitix.lookup2.parsers.afp.foca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.foca.records.FNIRGTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class FNIRepeatingGroupsContainerTpl extends RichContainerTpl {
	
	public static final FNIRepeatingGroupsContainerTpl INSTANCE = new FNIRepeatingGroupsContainerTpl();
	
	public FNIRepeatingGroupsContainerTpl() {
		super("FNI Repeating Groups", null, Icons.FOCA_SDF_CONTAINER.getImage(), (L2RichLengthTpl)RemainingLengthTpl.INSTANCE);								
		setVisible(false);
	}
	
	@Override
	public void constitute() {
		addElementTemplate(FNIRGTpl.INSTANCE);		
	}

	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		// The other repeating-group templates in this package use a plain RichContainer; only this
		// one needs the subclass for its multi-segment read.
		return new FNIRepeatingGroupsContainer(parentElement, this);
	}
	
}
