/*
 * Defines the presentation text group. The shared INSTANCE and the AFP page-segment subclass both
 * pass through the id constructor, which installs the inner-length rule, a structured-field type
 * check and the decorator. constitute registers the child templates and sets a pattern with two
 * alternatives. instantiate produces a PresentationTextContainer, so both variants yield the same
 * container class and differ only in the template it holds.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BPTTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EPTTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PTOCAObjectTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class PresentationTextContainerTpl extends RichContainerTpl implements TraversableForMetadata {

	/**
	 * Singleton
	 */
	public static final PresentationTextContainerTpl INSTANCE = new PresentationTextContainerTpl();
	
	public PresentationTextContainerTpl() {
		// Delegates to the id constructor, so the default id and the subclass id share one setup
		// path. A change to the check or the decorator reaches both variants.
		this("Presentation Text");
	}
	
	/**
	 * @param id
	 */
	public PresentationTextContainerTpl(String id) {
		super(id, null , Icons.SF_GROUP.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		// Compares the type ID read through SFTypeIDTpl with 0xD3A89B. The AFP page-segment
		// variant inherits this same constant.
		addCheck(new CheckSFIDMatch(2,SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A89B)));
		this.setDecorator(PetrolBoldDecorator.INSTANCE);
	}

	public void constitute() {
		
		addElementTemplate(BPTTpl.INSTANCE);
		addElementTemplate(ObjectEnvironmentGroupContainerTpl.INSTANCE);
		addElementTemplate(ObjectContainerGroupContainerTpl.INSTANCE);
		addElementTemplate(PTOCAObjectTpl.INSTANCE);
		addElementTemplate(NOPTpl.INSTANCE);
		addElementTemplate(EPTTpl.INSTANCE);
		
		addElementTemplate(SFxTpl.INSTANCE);
		addElementTemplate(UnknownBytesRecordTpl.INSTANCE);
		
		// Both alternatives start with BPT and end with EPT. The first has no environment group,
		// e.g. BPT, PTOCA object, PTOCA object, NOP, EPT. The second requires one object
		// environment group right after BPT, followed by object container groups, PTOCA objects
		// and NOPs in that order, e.g. BPT, environment group, PTOCA object, EPT. SFxTpl and
		// UnknownBytesRecordTpl are registered above, but neither alternative names them.
		this.positionPattern = PositionPatternImpl.or(
									PositionPatternImpl.seq(
											PositionPatternImpl.templ(BPTTpl.INSTANCE),
											PositionPatternImpl.mult_opt(PositionPatternImpl.templ(PTOCAObjectTpl.INSTANCE)),
											PositionPatternImpl.mult_opt(PositionPatternImpl.templ(NOPTpl.INSTANCE)),
											PositionPatternImpl.templ(EPTTpl.INSTANCE)
									),
									PositionPatternImpl.seq(
											PositionPatternImpl.templ(BPTTpl.INSTANCE),
											PositionPatternImpl.templ(ObjectEnvironmentGroupContainerTpl.INSTANCE),
											PositionPatternImpl.mult_opt(PositionPatternImpl.templ(ObjectContainerGroupContainerTpl.INSTANCE)),
											PositionPatternImpl.mult_opt(PositionPatternImpl.templ(PTOCAObjectTpl.INSTANCE)),
											PositionPatternImpl.mult_opt(PositionPatternImpl.templ(NOPTpl.INSTANCE)),
											PositionPatternImpl.templ(EPTTpl.INSTANCE)
									)
		);
	}

	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		// Serves both variants, since the subclass shown does not override it.
		return new PresentationTextContainer(parent, this);
	}
	
	

}
