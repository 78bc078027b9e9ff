/*
 * Template for the "Indices" container of a font index. It has no length of its own, is drawn with
 * the petrol bold decorator and instantiates FNIContent, whose update writes changes back to the
 * records.
 */
package de.obvitix.lookup2.parsers.afp.foca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.NoLengthTpl;

public class FNIContentTpl extends RichContainerTpl {
	
	public static final FNIContentTpl INSTANCE = new FNIContentTpl();
	
	public FNIContentTpl() {
		super("Indices", null, Icons.FOCA_SDF_CONTAINER.getImage(), (L2RichLengthTpl)NoLengthTpl.INSTANCE);								
		setDecorator(PetrolBoldDecorator.INSTANCE);
	}
	
	@Override
	public void constitute() {
		// The repeating-groups container is the one child template declared here, which matches
		// FNIContent.update passing FNIRepeatingGroupsContainer.class.
		addElementTemplate(FNIRepeatingGroupsContainerTpl.INSTANCE);		
	}

	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		return new FNIContent(parentElement, this);
	}	
	
}
