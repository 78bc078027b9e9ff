/*
 * Describes the graphics object container. It matches on the BGR structured-field id, registers
 * the templates its children may match, and declares their expected order in positionPattern.
 * Matched objects become GraphicsObjectContainer nodes labelled with the BGR long name. Its object
 * environment group and object container group children are container templates themselves.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BGRTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EGRTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.GOCAObjectTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GraphicsObjectContainerTpl extends RichContainerTpl implements TraversableForMetadata {

	public final static GraphicsObjectContainerTpl INSTANCE = new GraphicsObjectContainerTpl();

	public GraphicsObjectContainerTpl() {
		super("Graphics Object", null, Icons.SF_GROUP.getImage(), InnerLengthTpl.INSTANCE);
		// 0xD3A8BB: BGR structured field id
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xD3A8BB))));
		setDecorator(PetrolBoldDecorator.INSTANCE);
	}

	@Override
	public void constitute() {
		// Eight templates are registered, and five of them also appear in the pattern below, along
		// with the BGR and EGR records.
		addElementTemplate(BGRTpl.INSTANCE);
		addElementTemplate(ObjectEnvironmentGroupContainerTpl.INSTANCE);
		addElementTemplate(ObjectContainerGroupContainerTpl.INSTANCE);
		// GOCA object records added here are the ones that GADContent.update searches upward for
		// from its segments node.
		addElementTemplate(GOCAObjectTpl.INSTANCE);
		addElementTemplate(NOPTpl.INSTANCE);
		addElementTemplate(EGRTpl.INSTANCE);
		addElementTemplate(SFxTpl.INSTANCE);
		addElementTemplate(UnknownBytesRecordTpl.INSTANCE);
		// The expected sequence is one BGR, then one object environment group, which is not
		// wrapped as optional here. Object container groups, GOCA object records and NOP records
		// follow, each through mult_opt, and a single EGR closes the object.
		positionPattern =
				PositionPatternImpl.seq(
						PositionPatternImpl.templ(BGRTpl.INSTANCE),
						PositionPatternImpl.templ(ObjectEnvironmentGroupContainerTpl.INSTANCE),
						PositionPatternImpl.mult_opt(PositionPatternImpl.templ(ObjectContainerGroupContainerTpl.INSTANCE)),
						PositionPatternImpl.mult_opt(PositionPatternImpl.templ(GOCAObjectTpl.INSTANCE)),
						PositionPatternImpl.mult_opt(PositionPatternImpl.templ(NOPTpl.INSTANCE)),
						PositionPatternImpl.templ(EGRTpl.INSTANCE));
	}

	/**
	 * Creates the GraphicsObjectContainer node, handing it this template.
	 */
	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		return new GraphicsObjectContainer(parent, this);
	}

}
