/*
 * Describes one petrol-bold "Font Pattern" group whose length comes from InnerLengthTpl. It is
 * built as FNGFontPatternRepeatingGroup so that each group gets a numbered label. It offers three
 * alternative pattern templates: raster, outline CID and outline PFB.
 */
package de.obvitix.lookup2.parsers.afp.foca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.foca.records.FNGOutlineCIDPatternTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.FNGOutlinePFBPatternTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.FNGRasterPatternTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class FNGFontPatternRepeatingGroupTpl extends RichContainerTpl {
	public final static FNGFontPatternRepeatingGroupTpl INSTANCE = new FNGFontPatternRepeatingGroupTpl();

	public FNGFontPatternRepeatingGroupTpl(){
		super("Font Pattern",
				null,
				Icons.FOCA_SDF_CONTAINER.getImage(),
				InnerLengthTpl.INSTANCE);
		setDecorator(PetrolBoldDecorator.INSTANCE);
	}

	@Override
	public void constitute() {
		// The three record templates are registered in this order. Any lookup that walks the
		// registered templates sees them in this sequence, so reordering the calls changes it.
		addElementTemplate(FNGRasterPatternTpl.INSTANCE);
		addElementTemplate(FNGOutlineCIDPatternTpl.INSTANCE);
		addElementTemplate(FNGOutlinePFBPatternTpl.INSTANCE);
	}
	
	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		return new FNGFontPatternRepeatingGroup(parent, this);
	}
}
