/*
 * Describes the visible "Font Data" container, which takes no length of its own through
 * NoLengthTpl and is drawn in petrol bold. Its one child template is the font-pattern container,
 * and instantiate creates FNGContent so that updates go through its structured-field rewrite.
 */
package de.obvitix.lookup2.parsers.afp.foca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.NoLengthTpl;

public class FNGContentTpl extends RichContainerTpl {
	public final static FNGContentTpl INSTANCE = new FNGContentTpl();

	public FNGContentTpl(){
		super("Font Data",
				null,
				Icons.FOCA_SDF_CONTAINER.getImage(),
				NoLengthTpl.INSTANCE);
		setDecorator(PetrolBoldDecorator.INSTANCE);
	}
	
	@Override
	public void constitute() {
		addElementTemplate(FNGFontPatternContainerTpl.INSTANCE);
	}
	
	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		// Returning FNGContent rather than a plain RichContainer is what ties the update behaviour
		// to this template.
		return new FNGContent(parent, this);
	}
}
