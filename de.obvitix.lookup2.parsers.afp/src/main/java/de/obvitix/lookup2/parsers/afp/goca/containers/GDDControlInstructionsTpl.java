/*
 * Describes the control-instructions part of a GOCA drawing descriptor as a hidden container
 * labelled "CIC" with the text "Control Instructions". Its length comes from RemainingLengthTpl,
 * and no order-code check is added. constitute registers the drawing-order-subset and window
 * templates, then the SCD attribute templates, with GDDxTpl last. instantiate produces a
 * RichContainer for each occurrence.
 */
package de.obvitix.lookup2.parsers.afp.goca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.records.GDDDrawingOrderSubsetTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GDDWindowSpecificationTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GDDxTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDArcParametersTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributesTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDDrawingAttributesTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDLineAttributesTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDMarkerAttributesTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDNormalLineWidthAttributesTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDPatternAttributesTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDProcessColorAttributesTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class GDDControlInstructionsTpl extends RichContainerTpl
{
	public static final GDDControlInstructionsTpl INSTANCE = new GDDControlInstructionsTpl();
	
	public GDDControlInstructionsTpl()
	{
		// Unlike the area and pattern containers, this passes a text as the second argument rather
		// than null.
		super("CIC", "Control Instructions", Icons.GOCA_SDF_CONTAINER.getImage(), RemainingLengthTpl.INSTANCE);
		// Hidden, like the GCBEZ control-point container; neither gets a decorator.
		setVisible(false);
	}
	
	public void constitute()
	{
		// The two GDD records come first, followed by eight SCD attribute templates.
		addElementTemplate(GDDDrawingOrderSubsetTpl.INSTANCE);
		addElementTemplate(GDDWindowSpecificationTpl.INSTANCE);
		addElementTemplate(SCDDrawingAttributesTpl.INSTANCE);
		addElementTemplate(SCDLineAttributesTpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributesTpl.INSTANCE);
		addElementTemplate(SCDMarkerAttributesTpl.INSTANCE);
		addElementTemplate(SCDPatternAttributesTpl.INSTANCE);
		addElementTemplate(SCDArcParametersTpl.INSTANCE);
		addElementTemplate(SCDProcessColorAttributesTpl.INSTANCE);
		addElementTemplate(SCDNormalLineWidthAttributesTpl.INSTANCE);
		// GDDxTpl is registered after all named GDD and SCD templates.
		addElementTemplate(GDDxTpl.INSTANCE);
	}
	
	@Override
	public RichContainer instantiate(L2ParentElement parent)
	{
		// Binds the new node to its parent and to this template.
		return new RichContainer(parent, this);
	}
}
