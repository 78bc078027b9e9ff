/*
 * Defines a hidden selection template titled "Color Specification Container" and sized by
 * InnerLengthTpl. It registers three source color-space record templates: Source_ColSpce_HLGHTTpl,
 * Source_ColSpce_OCATpl and Source_ColSpce_GOCATpl. instantiate wraps the template in a
 * RichSelection for the given parent.
 */
package de.obvitix.lookup2.parsers.afp.cmt.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmt.records.Source_ColSpce_GOCATpl;
import de.obvitix.lookup2.parsers.afp.cmt.records.Source_ColSpce_HLGHTTpl;
import de.obvitix.lookup2.parsers.afp.cmt.records.Source_ColSpce_OCATpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class SourceColorSpecContainerTpl extends RichSelectionTpl {

	public static final SourceColorSpecContainerTpl INSTANCE = new SourceColorSpecContainerTpl();

	public SourceColorSpecContainerTpl() {
		super("Color Specification Container", null, Icons.CMT_SDF_CONTAINER.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		setVisible(false);
	}

	public void constitute() {
		// Each template is added with false as the second argument, unlike the single-argument
		// calls in the stops and parser templates; what that flag does is decided inside
		// RichSelectionTpl.
		this.addElementTemplate(Source_ColSpce_HLGHTTpl.INSTANCE, false);
		this.addElementTemplate(Source_ColSpce_OCATpl.INSTANCE, false);
		this.addElementTemplate(Source_ColSpce_GOCATpl.INSTANCE, false);
	}

	@Override
	public RichSelection instantiate(L2ParentElement parent) {
		return new RichSelection(parent, this);
	}
}
