/*
 * Defines a hidden selection template titled "Color Specification Container" and sized by
 * InnerLengthTpl. It registers the target color-space record templates for RGB, CMYK, HLGHT and
 * CIELAB. instantiate returns a RichSelection for the given parent.
 */
package de.obvitix.lookup2.parsers.afp.cmt.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmt.records.Target_ColSpce_CIELABTpl;
import de.obvitix.lookup2.parsers.afp.cmt.records.Target_ColSpce_CMYKTpl;
import de.obvitix.lookup2.parsers.afp.cmt.records.Target_ColSpce_HLGHTTpl;
import de.obvitix.lookup2.parsers.afp.cmt.records.Target_ColSpce_RGBTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class TargetColorSpecContainerTpl extends RichSelectionTpl {

	public static final TargetColorSpecContainerTpl INSTANCE = new TargetColorSpecContainerTpl();

	public TargetColorSpecContainerTpl() {
		// The title is the same one SourceColorSpecContainerTpl uses.
		super("Color Specification Container", null, Icons.CMT_SDF_CONTAINER.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		setVisible(false);
	}

	public void constitute() {
		// Registration order is RGB, CMYK, HLGHT, CIELAB, each with the false flag;
		// TargetColorValueContainerTpl lists its value records in the same order.
		this.addElementTemplate(Target_ColSpce_RGBTpl.INSTANCE, false);
		this.addElementTemplate(Target_ColSpce_CMYKTpl.INSTANCE, false);
		this.addElementTemplate(Target_ColSpce_HLGHTTpl.INSTANCE, false);
		this.addElementTemplate(Target_ColSpce_CIELABTpl.INSTANCE, false);
	}

	@Override
	public RichSelection instantiate(L2ParentElement parent) {
		return new RichSelection(parent, this);
	}

}
