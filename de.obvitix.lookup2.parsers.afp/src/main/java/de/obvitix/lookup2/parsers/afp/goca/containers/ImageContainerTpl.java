/*
 * Describes an image section of GOCA drawing orders for the rich parser, as a container template
 * that matches only when its order-code field holds 209. Its length is read through
 * InnerLengthTpl, and its children may be any of the record or container templates registered in
 * constitute. The constructor fixes the match rule and the look, constitute fills the child list,
 * and instantiate creates one RichContainer per parsed occurrence that points back to this shared
 * template. The constructor registers no child templates, so constitute has to run on INSTANCE
 * before any children can be recognised inside an image.
 */
package de.obvitix.lookup2.parsers.afp.goca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.BoldDecorator;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GBIMGTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GBOXTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GCBEZTpl;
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
 * container for goca functions (image)<br>
 * <br>
 * 
 */
public class ImageContainerTpl extends RichContainerTpl {

	/** instance of this class */
	public final static ImageContainerTpl INSTANCE = new ImageContainerTpl();
	
	/**
	 * constructor<br><br>
	 */
	public ImageContainerTpl() {
		
		// Name, icon and length template are the same as in ImageCurrentPosContainerTpl. The
		// order-code check added next is therefore the only thing in the constructor that tells
		// the two image containers apart, and changing the value here alone makes them differ in
		// more than that.
		super("Image", null, Icons.GOCA_SDF_CONTAINER.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		
		// order code 209 (0xD1) starts the image
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(209))));
		
		// BoldDecorator.INSTANCE is one shared object, also used by the current-position
		// container, so any state it holds is common to both templates.
		setDecorator(BoldDecorator.INSTANCE);
	}
	
	/**
	 * Registers 59 child templates in a fixed sequence. The list is kept out of the constructor,
	 * so the other templates' INSTANCE fields are read only when this method runs, not while this
	 * class is building its own INSTANCE. If a child container's static set-up led back to this
	 * class, reading it during that set-up could yield null. Each call hands every template to
	 * addElementTemplate again.
	 */
	public void constitute() {
		
		// This first entry is the only one that differs from
		// ImageCurrentPosContainerTpl.constitute, which starts with GCBIMGTpl instead. Every later
		// entry matches one for one, so adding a child template to one list without the other
		// makes the two image containers accept different children.
		addElementTemplate(GBIMGTpl.INSTANCE);
		// Besides plain record templates, three nested container templates are registered:
		// AreaContainerTpl, CustomPatternContainerTpl and, further down, GSPCOLColorContainerTpl.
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
		// GxxTpl comes after GEIMGTpl and every other named record template, as the final entry of
		// the list.
		addElementTemplate(GxxTpl.INSTANCE);
	}
	
	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		
		// Each call builds a new RichContainer bound to the given parent and to this template.
		// Every occurrence in the data therefore gets its own node, while all of them share this
		// one template's check, child list and decorator.
		return new RichContainer(parent, this);
	}
}
