/*
 * Describes a current-position image section of GOCA drawing orders for the rich parser, as a
 * container template that matches only when its order-code field holds 145. Its length is taken
 * through InnerLengthTpl, and the templates its children may match are those registered in
 * constitute. The constructor sets the match rule and decorator, constitute supplies the child
 * list, and instantiate builds a RichContainer per occurrence that refers back to this template.
 * Nothing in the constructor registers children, so constitute must be called on INSTANCE before
 * this container can recognise anything inside it.
 */
package de.obvitix.lookup2.parsers.afp.goca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.BoldDecorator;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GBOXTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GCBEZTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GCBIMGTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GCBOXTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GCCBEZTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GCCHSTTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GCFARCTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GCFLTTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GCHSTTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GCLINETpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GCMRKTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GCOMTTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GCPARCTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GCRLINETpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GDPTTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GEIMGTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GFARCTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GFLTTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GIMDTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GLGDTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GLINETpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GMRKTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GNOP1Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GPARCTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GRGDTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GRLINETpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSAPTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSBMXTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSCATpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSCCTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSCDTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSCHTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSCLTTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSCOLTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSCPTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSCRTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSCSTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSECOLTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSFLWTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSGCHTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSLETpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSLJTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSLTTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSLWTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSMCTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSMPTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSMSTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSMTTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSMXTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSPIKTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSPRPTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSPSTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSPT0Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSPT1Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GxxTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * container for goca functions (current position)<br>
 * <br>
 */
public class ImageCurrentPosContainerTpl extends RichContainerTpl {

	/** instance of this class */
	public final static ImageCurrentPosContainerTpl INSTANCE = new ImageCurrentPosContainerTpl();
	
	/**
	 * constructor<br><br>
	 */
	public ImageCurrentPosContainerTpl() {
		
		// The name "Image", the icon and the length template are identical to those of
		// ImageContainerTpl. Both therefore look the same, and the order-code value checked below
		// is all that separates the two in the constructor.
		super("Image", null, Icons.GOCA_SDF_CONTAINER.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		
		// order code 145 (0x91) starts the image at the current position
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(145))));
		
		// The decorator is the shared BoldDecorator.INSTANCE, the same object the other image
		// container uses, so the two are rendered with one decorator.
		setDecorator(BoldDecorator.INSTANCE);
	}
	
	/**
	 * Adds 59 child templates in a fixed sequence. Keeping the list here instead of in the
	 * constructor means the other templates' INSTANCE fields are read only when this method is
	 * called, not during this class's own static initialisation, where a chain leading back to
	 * this class could yield a null child. A second call passes all of them to addElementTemplate
	 * once more.
	 */
	public void constitute() {
		
		// GCBIMGTpl is the only entry that differs from ImageContainerTpl.constitute, which begins
		// with GBIMGTpl. All following entries appear in both lists in the same order, so a child
		// template added to only one of them lets the two image containers accept different
		// content.
		addElementTemplate(GCBIMGTpl.INSTANCE);
		// Apart from plain record templates, three nested container templates appear in this list:
		// AreaContainerTpl, CustomPatternContainerTpl and, later on, GSPCOLColorContainerTpl.
		addElementTemplate(AreaContainerTpl.INSTANCE);
		addElementTemplate(CustomPatternContainerTpl.INSTANCE);
		addElementTemplate(GBOXTpl.INSTANCE);
		addElementTemplate(GCBOXTpl.INSTANCE);
		addElementTemplate(GCBEZTpl.INSTANCE);
		addElementTemplate(GCCBEZTpl.INSTANCE);
		addElementTemplate(GCHSTTpl.INSTANCE);
		addElementTemplate(GCCHSTTpl.INSTANCE);
		addElementTemplate(GCOMTTpl.INSTANCE);
		addElementTemplate(GDPTTpl.INSTANCE);
		addElementTemplate(GFARCTpl.INSTANCE);
		addElementTemplate(GCFARCTpl.INSTANCE);
		addElementTemplate(GFLTTpl.INSTANCE);
		addElementTemplate(GCFLTTpl.INSTANCE);
		addElementTemplate(GIMDTpl.INSTANCE);
		addElementTemplate(GLGDTpl.INSTANCE);
		addElementTemplate(GLINETpl.INSTANCE);
		addElementTemplate(GCLINETpl.INSTANCE);
		addElementTemplate(GMRKTpl.INSTANCE);
		addElementTemplate(GCMRKTpl.INSTANCE);
		addElementTemplate(GNOP1Tpl.INSTANCE);
		addElementTemplate(GPARCTpl.INSTANCE);
		addElementTemplate(GCPARCTpl.INSTANCE);
		addElementTemplate(GRGDTpl.INSTANCE);
		addElementTemplate(GRLINETpl.INSTANCE);
		addElementTemplate(GCRLINETpl.INSTANCE);
		addElementTemplate(GSAPTpl.INSTANCE);
		addElementTemplate(GSBMXTpl.INSTANCE);
		addElementTemplate(GSCATpl.INSTANCE);
		addElementTemplate(GSCCTpl.INSTANCE);
		addElementTemplate(GSCDTpl.INSTANCE);
		addElementTemplate(GSCHTpl.INSTANCE);
		addElementTemplate(GSCLTTpl.INSTANCE);
		addElementTemplate(GSCOLTpl.INSTANCE);
		addElementTemplate(GSECOLTpl.INSTANCE);
		addElementTemplate(GSFLWTpl.INSTANCE);
		addElementTemplate(GSGCHTpl.INSTANCE);
		addElementTemplate(GSMTTpl.INSTANCE);
		addElementTemplate(GSMXTpl.INSTANCE);
		addElementTemplate(GSPIKTpl.INSTANCE);
		addElementTemplate(GSPCOLColorContainerTpl.INSTANCE);
		addElementTemplate(GSPRPTpl.INSTANCE);
		addElementTemplate(GSCRTpl.INSTANCE);
		addElementTemplate(GSCSTpl.INSTANCE);
		addElementTemplate(GSCPTpl.INSTANCE);
		addElementTemplate(GSLETpl.INSTANCE);
		addElementTemplate(GSLJTpl.INSTANCE);
		addElementTemplate(GSLTTpl.INSTANCE);
		addElementTemplate(GSLWTpl.INSTANCE);
		addElementTemplate(GSMCTpl.INSTANCE);
		addElementTemplate(GSMPTpl.INSTANCE);
		addElementTemplate(GSMSTpl.INSTANCE);
		addElementTemplate(GSPSTpl.INSTANCE);
		addElementTemplate(GSOSTpl.INSTANCE);
		addElementTemplate(GSPT0Tpl.INSTANCE);
		addElementTemplate(GSPT1Tpl.INSTANCE);
		addElementTemplate(GEIMGTpl.INSTANCE);
		// GxxTpl follows GEIMGTpl and every other named record template as the last template
		// registered.
		addElementTemplate(GxxTpl.INSTANCE);
	}
	
	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		
		// A fresh RichContainer is made for each call, tied to the given parent and to this
		// template. Each occurrence gets a separate node, while the check, children and decorator
		// stay shared through the one template.
		return new RichContainer(parent, this);
	}
}
