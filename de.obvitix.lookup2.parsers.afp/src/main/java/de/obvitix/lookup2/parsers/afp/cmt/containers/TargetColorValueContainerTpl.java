/*
 * Defines a hidden container template titled "Color Value Container" and sized by InnerLengthTpl.
 * It registers the RGB, CMYK, HLGHT and CIELAB target color-value record templates.
 * TargetColorStopsContainerTpl uses it as its only child template, and instantiate returns a plain
 * RichContainer.
 */
package de.obvitix.lookup2.parsers.afp.cmt.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmt.records.Target_ColVal_CIELABTpl;
import de.obvitix.lookup2.parsers.afp.cmt.records.Target_ColVal_CMYKTpl;
import de.obvitix.lookup2.parsers.afp.cmt.records.Target_ColVal_HLGHTTpl;
import de.obvitix.lookup2.parsers.afp.cmt.records.Target_ColVal_RGBTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class TargetColorValueContainerTpl extends RichContainerTpl {

	public static final TargetColorValueContainerTpl INSTANCE = new TargetColorValueContainerTpl();

	public TargetColorValueContainerTpl() {
		// Shares its title and icon with SourceColorValueContainerTpl, which holds the source-side
		// value records instead.
		super("Color Value Container", null, Icons.CMT_SDF_CONTAINER.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		setVisible(false);
	}

	public void constitute() {
		// The order mirrors TargetColorSpecContainerTpl, and each record is added with the false
		// flag like the other value and spec containers.
		this.addElementTemplate(Target_ColVal_RGBTpl.INSTANCE, false);
		this.addElementTemplate(Target_ColVal_CMYKTpl.INSTANCE, false);
		this.addElementTemplate(Target_ColVal_HLGHTTpl.INSTANCE, false);
		this.addElementTemplate(Target_ColVal_CIELABTpl.INSTANCE, false);
	}

	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		return new RichContainer(parent, this);
	}

}
