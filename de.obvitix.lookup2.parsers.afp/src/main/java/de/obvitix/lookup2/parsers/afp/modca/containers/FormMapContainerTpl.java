/*
 * Describes the form map container. It matches on the BFM structured-field id, lists the templates
 * its children may match, and declares through positionPattern the order those children are
 * expected in. Matched form maps become FormMapContainer nodes, whose label adds the BFM long
 * name. The document environment group, medium map and object container group children are
 * container templates themselves, so form maps nest further groups.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BFMTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EFMTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IELTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.LLETpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.TLETpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class FormMapContainerTpl extends RichContainerTpl implements TraversableForMetadata {

	public final static FormMapContainerTpl INSTANCE = new FormMapContainerTpl();

	public FormMapContainerTpl() {
		super("Form Map", null, Icons.SF_GROUP.getImage(), InnerLengthTpl.INSTANCE);
		// 0xD3A8CD: BFM structured field id
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xD3A8CD))));
		setDecorator(PetrolBoldDecorator.INSTANCE);
	}

	/**
	 * The pattern reads as a sequence. It starts with one BFM and at most one document environment
	 * group through opt. Object container groups follow through mult_opt, then medium maps through
	 * mult, which, unlike the entries around it, is not wrapped as optional. NOP records follow
	 * through mult_opt, and a single EFM closes it.
	 */
	@Override
	public void constitute() {
		addElementTemplate(BFMTpl.INSTANCE);
		// Registration order differs from the pattern below: here medium maps are listed before
		// object container groups, while the pattern expects them after.
		addElementTemplate(DocumentEnvironmentGroupContainerTpl.INSTANCE);
		addElementTemplate(MediumMapContainerTpl.INSTANCE);
		addElementTemplate(ObjectContainerGroupContainerTpl.INSTANCE);
		addElementTemplate(IELTpl.INSTANCE);
		addElementTemplate(LLETpl.INSTANCE);
		addElementTemplate(TLETpl.INSTANCE);
		addElementTemplate(NOPTpl.INSTANCE);
		addElementTemplate(EFMTpl.INSTANCE);
		addElementTemplate(SFxTpl.INSTANCE);
		addElementTemplate(UnknownBytesRecordTpl.INSTANCE);
		// Expected order of the children within a form map
		positionPattern =
				PositionPatternImpl.seq(
						PositionPatternImpl.templ(BFMTpl.INSTANCE),
						PositionPatternImpl.opt(PositionPatternImpl.templ(DocumentEnvironmentGroupContainerTpl.INSTANCE)),
						PositionPatternImpl.mult_opt(PositionPatternImpl.templ(ObjectContainerGroupContainerTpl.INSTANCE)),
						PositionPatternImpl.mult(PositionPatternImpl.templ(MediumMapContainerTpl.INSTANCE)),
						PositionPatternImpl.mult_opt(PositionPatternImpl.templ(NOPTpl.INSTANCE)),
						PositionPatternImpl.templ(EFMTpl.INSTANCE));
	}

	/**
	 * Creates the FormMapContainer node, handing it this template.
	 */
	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		return new FormMapContainer(parent, this);
	}

}
