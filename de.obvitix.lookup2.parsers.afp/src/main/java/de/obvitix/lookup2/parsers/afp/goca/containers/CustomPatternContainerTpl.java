/*
 * Describes a GOCA custom pattern as a bold container node, built like the area container but
 * checked against order code 0xDE instead of 0x68. constitute fills the list of allowed children,
 * and instantiate wraps each occurrence in a RichContainer tied to its parent. The children
 * include AreaContainerTpl.INSTANCE, which itself lists this template, so the two kinds can nest
 * either way. The children are added only in constitute, never in the constructor, which keeps the
 * mutual references between the two shared INSTANCE objects out of class initialisation.
 */
package de.obvitix.lookup2.parsers.afp.goca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.BoldDecorator;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GBCPTpl;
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
import de.obvitix.lookup2.parsers.afp.goca.records.GECPTpl;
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
 * Shares its structure with AreaContainerTpl. The differences are the order-code value, the
 * GBCPTpl and GECPTpl entries that replace GBARTpl and GEARTpl, and a nested area in place of a
 * nested custom pattern.
 */
public class CustomPatternContainerTpl extends RichContainerTpl
{
	/**
	 * Single shared instance, referenced from AreaContainerTpl.constitute. Children added later
	 * through constitute therefore apply wherever a custom pattern is expected.
	 */
	public static final CustomPatternContainerTpl INSTANCE = new CustomPatternContainerTpl();
	
	public CustomPatternContainerTpl()
	{
		// Uses the same icon and InnerLengthTpl as the area container, so in the tree the two
		// differ in label and order code, not in appearance or length handling.
		super("Custom Pattern", null, Icons.GOCA_SDF_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);
		// 0xDE is the only value that separates this template from the area template, which checks
		// the same OrderCodeTpl field against 0x68.
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(0xDE)));
		// Same bold decorator instance as the area container.
		setDecorator(BoldDecorator.INSTANCE);
	}

	/**
	 * Registration order mirrors AreaContainerTpl, except at both ends of the list. Because
	 * AreaContainerTpl.INSTANCE is read here, this method must not be moved into the constructor.
	 * During the two classes' mutual static initialisation that field could still be null.
	 */
	public void constitute()
	{
		// GBCPTpl leads the list and GECPTpl appears just before GxxTpl. This places the pattern's
		// own begin and end records at the edges of the list, as GBARTpl and GEARTpl are in the
		// area container.
		addElementTemplate(GBCPTpl.INSTANCE);
		// Lets an area be nested inside a custom pattern, closing the loop with AreaContainerTpl's
		// own child list.
		addElementTemplate(AreaContainerTpl.INSTANCE);
		// Both image container templates are accepted here as in the area container, so images may
		// appear inside a pattern.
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
		// Colour is again handled by a nested container template rather than a flat record
		// template.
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
		// GECPTpl is placed after all drawing and attribute templates and directly before GxxTpl.
		addElementTemplate(GECPTpl.INSTANCE);
		// GxxTpl closes the list, as in the area container.
		addElementTemplate(GxxTpl.INSTANCE);
	}
	
	/**
	 * Returns a new node for each occurrence, bound to the given parent and to this template's
	 * configuration.
	 */
	@Override
	public RichContainer instantiate(L2ParentElement parent)
	{
		return new RichContainer(parent, this);
	}
}
