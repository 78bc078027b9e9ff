/*
 * Describes the hidden container that holds the repeating font-pattern groups. Its length comes
 * from InnerLengthTpl, its one child template is the repeating group, and instantiate builds
 * FNGFontPatternContainer so that reading draws on the joined pattern data.
 */
package de.obvitix.lookup2.parsers.afp.foca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.foca.fields.FNGOutlinePatternLengthFieldTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLengthTpl;

public class FNGFontPatternContainerTpl extends RichContainerTpl {
	/**
	 * OUTLINE_LENGTH is a shared length definition built from FNGOutlinePatternLengthFieldTpl with
	 * the flag set to true. It is declared before INSTANCE, so it is already assigned when the
	 * constructor runs during class initialisation.
	 */
	public final static LengthFieldLengthTpl OUTLINE_LENGTH = new LengthFieldLengthTpl(
			FNGOutlinePatternLengthFieldTpl.INSTANCE, true);
	public final static FNGFontPatternContainerTpl INSTANCE = new FNGFontPatternContainerTpl();

	public FNGFontPatternContainerTpl(){
		super("Font Patterns",
				null,
				Icons.FOCA_SDF_CONTAINER.getImage(),
				InnerLengthTpl.INSTANCE);
		setVisible(false);
	}

	@Override
	public void constitute() {
		addElementTemplate(FNGFontPatternRepeatingGroupTpl.INSTANCE);
	}

	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		return new FNGFontPatternContainer(parent, this);
	}
}
