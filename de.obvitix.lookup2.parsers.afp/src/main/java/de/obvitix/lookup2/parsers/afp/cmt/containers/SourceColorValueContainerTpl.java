/*
 * Defines a hidden container template titled "Color Value Container" and sized by InnerLengthTpl
 * that registers four source color-value record templates. SourceColorStopsContainerTpl uses it as
 * its child, and instantiate returns a plain RichContainer.
 */
package de.obvitix.lookup2.parsers.afp.cmt.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmt.records.Source_ColVal_GOCA0Tpl;
import de.obvitix.lookup2.parsers.afp.cmt.records.Source_ColVal_GOCA1Tpl;
import de.obvitix.lookup2.parsers.afp.cmt.records.Source_ColVal_HLGHTTpl;
import de.obvitix.lookup2.parsers.afp.cmt.records.Source_ColVal_OCATpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class SourceColorValueContainerTpl extends RichContainerTpl {

	public static final SourceColorValueContainerTpl INSTANCE = new SourceColorValueContainerTpl();

	public SourceColorValueContainerTpl() {
		// InnerLengthTpl is used here and RemainingLengthTpl in the enclosing stops container, so
		// the two levels take their lengths from different length templates.
		super("Color Value Container", null, Icons.CMT_SDF_CONTAINER.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		setVisible(false);
	}

	public void constitute() {
		// All four are added with the false flag, and GOCA0 and GOCA1 are registered as two
		// separate templates.
		this.addElementTemplate(Source_ColVal_HLGHTTpl.INSTANCE, false);
		this.addElementTemplate(Source_ColVal_OCATpl.INSTANCE, false);
		this.addElementTemplate(Source_ColVal_GOCA0Tpl.INSTANCE, false);
		this.addElementTemplate(Source_ColVal_GOCA1Tpl.INSTANCE, false);
	}

	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		return new RichContainer(parent, this);
	}
}
