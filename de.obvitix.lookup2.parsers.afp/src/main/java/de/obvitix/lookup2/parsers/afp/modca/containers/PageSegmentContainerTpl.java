/*
 * Describes how a page segment is recognized and what it may contain, and is shared through one
 * INSTANCE. The constructor sets the label, icon, inner-length rule, a structured-field type check
 * and the decorator. constitute then registers the child templates and builds a position pattern
 * from two alternative sequences, each opened by BPS and closed by EPS. instantiate turns each
 * match into a PageSegmentContainer. ResourceContainerTpl lists this INSTANCE among the children a
 * resource may hold.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BPSTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EPSTpl;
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

public class PageSegmentContainerTpl extends RichContainerTpl implements TraversableForMetadata {

	/**
	 * Singleton
	 */
	public static final PageSegmentContainerTpl INSTANCE = new PageSegmentContainerTpl();

	/**
	 * CTor for Singleton
	 */
	public PageSegmentContainerTpl() {
		// The null second argument and the cast of InnerLengthTpl.INSTANCE to L2RichLengthTpl are
		// passed to the base constructor as they are. Every container template in this package
		// shown here uses the same length template.
		super("Page Segment", null , Icons.SF_GROUP.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		// Compares the structured-field type ID, read through SFTypeIDTpl, with the constant
		// 0xD3A85F. Each sibling template shown passes a different constant at this point.
		addCheck(new CheckSFIDMatch(2,SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A85F)));
		this.setDecorator(PetrolBoldDecorator.INSTANCE);
	}

	/**
	 * Registers the child templates and assigns positionPattern. Every template named in the
	 * pattern is also registered here.
	 */
	public void constitute() {

		addElementTemplate(BPSTpl.INSTANCE);
		addElementTemplate(BarCodeObjectContainerTpl.INSTANCE);
		addElementTemplate(GraphicsObjectContainerTpl.INSTANCE);
		addElementTemplate(IMImageObjectContainerTpl.INSTANCE);
		addElementTemplate(ImageObjectContainerTpl.INSTANCE);
		// Registers the page-segment variant of presentation text, not
		// PresentationTextContainerTpl.INSTANCE. Presentation text matched inside a page segment
		// therefore yields a container whose afterRead logs the deprecation info and sets an INFO
		// marker.
		addElementTemplate(PresentationTextContainerAFPPageSegTpl.INSTANCE);
		addElementTemplate(NOPTpl.INSTANCE);
		addElementTemplate(EPSTpl.INSTANCE);

		// SFxTpl and UnknownBytesRecordTpl are registered after the named children, but no term of
		// the position pattern below refers to them.
		addElementTemplate(SFxTpl.INSTANCE);
		// In the pattern below, the parentheses set the nesting and the indentation does not. The
		// first sequence is BPS, then an any group of bar code, graphics, image and NOP, then EPS.
		// The second is BPS, then an any group of image and IM image only, then graphics repeats,
		// at most one AFP page-segment presentation text, NOPs, and EPS. Bar code objects appear
		// only in the first sequence, and IM image and presentation text only in the second.
		addElementTemplate(UnknownBytesRecordTpl.INSTANCE);


		/**
		 * 
		 *  seq
		 *	BPS
		 *	any
		 *		mult-opt
		 *			Bar Code Object Container
		 *		mult-opt
		 *			Graphics Object Container
		 *		mult-opt
		 *			Image Object Container
		 *		mult-opt
		 *			NOP
		 *	EPS


		 * seq
		 *	BPS
		 *	any
		 *		mult-opt
		 *			Image Object Container
		 *		mult-opt
		 *			IM Image Object Container
		 *	mult-opt
		 *		Graphics Object Container
		 *	opt
		 *		Presentation Text Container
		 *	mult-opt
		 *		NOP
		 *	EPS

		 */
		positionPattern = PositionPatternImpl.superseded(
				PositionPatternImpl.seq(
						PositionPatternImpl.templ(BPSTpl.INSTANCE),
						PositionPatternImpl.any(
								PositionPatternImpl.mult_opt(
										PositionPatternImpl.templ(BarCodeObjectContainerTpl.INSTANCE)),
										PositionPatternImpl.mult_opt(
												PositionPatternImpl.templ(GraphicsObjectContainerTpl.INSTANCE)),
												PositionPatternImpl.mult_opt(
														PositionPatternImpl.templ(ImageObjectContainerTpl.INSTANCE)),
														PositionPatternImpl.mult_opt(
																PositionPatternImpl.templ(NOPTpl.INSTANCE))),
																PositionPatternImpl.templ(EPSTpl.INSTANCE)), 
																PositionPatternImpl.seq(
																		PositionPatternImpl.templ(BPSTpl.INSTANCE),
																		PositionPatternImpl.any(
																				PositionPatternImpl.mult_opt(
																						PositionPatternImpl.templ(ImageObjectContainerTpl.INSTANCE)),
																						PositionPatternImpl.mult_opt(
																								PositionPatternImpl.templ(IMImageObjectContainerTpl.INSTANCE))),
																								PositionPatternImpl.mult_opt(
																										PositionPatternImpl.templ(GraphicsObjectContainerTpl.INSTANCE)),
																										PositionPatternImpl.opt(
																												PositionPatternImpl.templ(PresentationTextContainerAFPPageSegTpl.INSTANCE)),
																										PositionPatternImpl.mult_opt(
																												PositionPatternImpl.templ(NOPTpl.INSTANCE)),
																												PositionPatternImpl.templ(EPSTpl.INSTANCE)));
	}

	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		// Creates a new PageSegmentContainer for each matched group, handing it the parent element
		// and this template.
		return new PageSegmentContainer(parent, this);
	}

}
