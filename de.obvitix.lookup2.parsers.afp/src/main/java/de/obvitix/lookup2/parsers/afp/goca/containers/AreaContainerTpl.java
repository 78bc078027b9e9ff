/*
 * Describes a GOCA area as a bold container node in the parse tree. The constructor fixes its
 * label, icon and length template, and adds a check comparing the order-code field with 0x68.
 * constitute registers the templates allowed as children, and instantiate creates a RichContainer
 * bound to a parent. The template is shared through INSTANCE and lists CustomPatternContainerTpl
 * as a child, which in turn lists this one, so areas and custom patterns can nest in each other.
 * The constructor adds no children; they come only from constitute.
 */
package de.obvitix.lookup2.parsers.afp.goca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.BoldDecorator;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GBARTpl;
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
import de.obvitix.lookup2.parsers.afp.goca.records.GEARTpl;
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
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Holds only configuration; parsed data lives in the RichContainer objects that instantiate
 * returns, so one template serves every area found.
 */
public class AreaContainerTpl extends RichContainerTpl
{
	/**
	 * Other templates register this exact object as a child, for example CustomPatternContainerTpl
	 * at its own constitute step, so children added to it here are seen wherever an area may
	 * appear.
	 */
	public static final AreaContainerTpl INSTANCE = new AreaContainerTpl();
	
	public AreaContainerTpl()
	{
		// The length is taken from InnerLengthTpl, unlike the hidden control-point and
		// control-instruction containers, which use RemainingLengthTpl. The second argument is
		// null here, while GDDControlInstructionsTpl passes a text in that position.
		super("Area", null, Icons.GOCA_SDF_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);
		// Ties this template to the order-code value 0x68; CustomPatternContainerTpl uses the same
		// kind of check with 0xDE, so the two container kinds are told apart only by this value.
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(0x68)));
		// Bold styling comes from the shared BoldDecorator, the same one used by the
		// custom-pattern container.
		setDecorator(BoldDecorator.INSTANCE);
	}

	/**
	 * Kept out of the constructor because the children include CustomPatternContainerTpl.INSTANCE,
	 * whose own child list refers back to AreaContainerTpl.INSTANCE. Reading those fields while
	 * the two classes are still initialising each other could capture a null, so the cross-links
	 * are only added once both INSTANCE objects exist. Calling constitute twice would register
	 * each child a second time, since nothing here checks for duplicates.
	 */
	public void constitute()
	{
		// GBARTpl is the first child here, and GEARTpl sits near the end. In the custom-pattern
		// container, GBCPTpl and GECPTpl take these positions instead.
		addElementTemplate(GBARTpl.INSTANCE);
		// Allows a custom pattern inside an area, the mirror of CustomPatternContainerTpl listing
		// this template.
		addElementTemplate(CustomPatternContainerTpl.INSTANCE);
		// Image containers from the same package may also sit inside an area, alongside the plain
		// drawing-order records.
		addElementTemplate(ImageContainerTpl.INSTANCE);
		addElementTemplate(ImageCurrentPosContainerTpl.INSTANCE);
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
		// GSPCOLColorContainerTpl is registered as a nested container rather than a plain record
		// template, unlike the other attribute-setting entries around it.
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
		// GEARTpl comes after all drawing and attribute templates and before GxxTpl.
		addElementTemplate(GEARTpl.INSTANCE);
		// GxxTpl is registered last, after every specifically named record and container template.
		addElementTemplate(GxxTpl.INSTANCE);
	}
	
	/**
	 * Creates a fresh node per occurrence, passing this template so the node can reach the checks,
	 * decorator and children configured above.
	 */
	@Override
	public RichContainer instantiate(L2ParentElement parent)
	{
		return new RichContainer(parent, this);
	}
}
