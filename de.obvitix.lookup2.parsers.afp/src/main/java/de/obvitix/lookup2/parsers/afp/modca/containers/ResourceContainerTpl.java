/*
 * Defines the resource container, shared as INSTANCE, which has the widest set of children among
 * the templates shown. Its children include overlays, page segments, maps, fonts, code pages,
 * image, graphics, bar code, presentation text and object container groups. The constructor sets
 * the label, icon, inner-length rule, a structured-field type check and the decorator. constitute
 * registers every child template and builds a single sequence from BRS to ERS. instantiate
 * produces ResourceContainer objects, whose icon then follows the resource object type.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.line.containers.PageMapContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BRSTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.ERSTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class ResourceContainerTpl extends RichContainerTpl implements TraversableForMetadata {

	/**
	 * Singleton
	 */
	public static final ResourceContainerTpl INSTANCE = new ResourceContainerTpl();

	public ResourceContainerTpl() {
		super("Resource", null , Icons.SF_GROUP.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);	
		// Compares the type ID read through SFTypeIDTpl with 0xD3A8CE; a structured field carrying
		// any other ID fails this check.
		addCheck(new CheckSFIDMatch(2,SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A8CE)));
		this.setDecorator(PetrolBoldDecorator.INSTANCE);
	}

	/**
	 * Registers nineteen templates, including PageMapContainerTpl from the line-data package.
	 * Every child named in the position pattern is registered here. SFxTpl and
	 * UnknownBytesRecordTpl are registered without any pattern term.
	 */
	public void constitute() {
		
		addElementTemplate(BRSTpl.INSTANCE);
		addElementTemplate(BarCodeObjectContainerTpl.INSTANCE);
		addElementTemplate(GraphicsObjectContainerTpl.INSTANCE);
		addElementTemplate(IMImageObjectContainerTpl.INSTANCE);
		addElementTemplate(ImageObjectContainerTpl.INSTANCE);
		addElementTemplate(OverlayContainerTpl.INSTANCE);
		// PageSegmentContainerTpl.INSTANCE brings its own two-sequence pattern, and that pattern
		// is where the AFP page-segment presentation text variant is admitted.
		addElementTemplate(PageSegmentContainerTpl.INSTANCE);
		addElementTemplate(FormMapContainerTpl.INSTANCE);
		addElementTemplate(PageMapContainerTpl.INSTANCE);
		addElementTemplate(CodedFontContainerTpl.INSTANCE);
		addElementTemplate(CodePageContainerTpl.INSTANCE);
		addElementTemplate(FontContainerTpl.INSTANCE);
		// This registers the plain presentation text template, not the page-segment variant.
		// Presentation text held directly in a resource therefore gets no deprecation log or INFO
		// marker from PresentationTextContainer.afterRead.
		addElementTemplate(PresentationTextContainerTpl.INSTANCE);	
		addElementTemplate(ObjectContainerGroupContainerTpl.INSTANCE);	
		addElementTemplate(DocumentGroupContainerTpl.INSTANCE);
		addElementTemplate(NOPTpl.INSTANCE);
		addElementTemplate(ERSTpl.INSTANCE);
		
		addElementTemplate(SFxTpl.INSTANCE);
		// The pattern below puts BRS first and ERS last. Between them come an any group of
		// thirteen members, each wrapped in mult_opt, then document groups, then NOPs, both also
		// wrapped in mult_opt. Document groups and NOPs stand outside the any group, after it.
		// Unlike the page segment pattern, this one is a single sequence with no alternative.
		addElementTemplate(UnknownBytesRecordTpl.INSTANCE);
		
		
		/*
		
		seq
		*	BRS
		*	any
		*		mult-opt
		*			Overlay Container
		*		mult-opt
		*			Page Segment Container
		*		mult-opt
		*			Form Map Container
		*		mult-opt
		*			Bar Code Object Container
		*		mult-opt	
		*			Graphics Object Container
		*		mult-opt	
		*			Image Object Container
		*   	mult-opt	
		*			Object Container Group Container
		*		mult-opt
		*			IM Image Object Container
		*		mult-opt
		*			Page Map Container
		*		mult-opt
		*			Coded Font Container
		*		mult-opt
		*			Code Page Container
		*		mult-opt
		*			Font Container
		*		mult-opt
		*			Presentation Text Container 

		*	mult-opt
		*		Document Group Container
  
		*	mult-opt
		*		NOP
		
		*	ERS
		*/
		positionPattern = PositionPatternImpl.seq(
				PositionPatternImpl.templ(BRSTpl.INSTANCE),
				PositionPatternImpl.any(
						PositionPatternImpl.mult_opt(PositionPatternImpl.templ(OverlayContainerTpl.INSTANCE)),
						PositionPatternImpl.mult_opt(PositionPatternImpl.templ(PageSegmentContainerTpl.INSTANCE)), 
						PositionPatternImpl.mult_opt(PositionPatternImpl.templ(FormMapContainerTpl.INSTANCE)), 
						PositionPatternImpl.mult_opt(PositionPatternImpl.templ(BarCodeObjectContainerTpl.INSTANCE)), 
						PositionPatternImpl.mult_opt(PositionPatternImpl.templ(GraphicsObjectContainerTpl.INSTANCE)),
						PositionPatternImpl.mult_opt(PositionPatternImpl.templ(ImageObjectContainerTpl.INSTANCE)),
						PositionPatternImpl.mult_opt(PositionPatternImpl.templ(ObjectContainerGroupContainerTpl.INSTANCE)), 
						PositionPatternImpl.mult_opt(PositionPatternImpl.templ(IMImageObjectContainerTpl.INSTANCE)), 
						PositionPatternImpl.mult_opt(PositionPatternImpl.templ(PageMapContainerTpl.INSTANCE)),
						PositionPatternImpl.mult_opt(PositionPatternImpl.templ(CodedFontContainerTpl.INSTANCE)),
						PositionPatternImpl.mult_opt(PositionPatternImpl.templ(CodePageContainerTpl.INSTANCE)),
						PositionPatternImpl.mult_opt(PositionPatternImpl.templ(FontContainerTpl.INSTANCE)),
						PositionPatternImpl.mult_opt(PositionPatternImpl.templ(PresentationTextContainerTpl.INSTANCE))
											
					),
					PositionPatternImpl.mult_opt(PositionPatternImpl.templ(DocumentGroupContainerTpl.INSTANCE)),
					PositionPatternImpl.mult_opt(PositionPatternImpl.templ(NOPTpl.INSTANCE)),
					PositionPatternImpl.templ(ERSTpl.INSTANCE)
				);
	
		
	}

	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		// Returns a ResourceContainer, which provides the type-dependent icon and the BRS-based
		// label for this group.
		return new ResourceContainer(parent, this);
	}
}
