/*
 * Describes how an object environment group is recognised and parsed. The constructor sets its
 * display name, icon, inner length, a structured-field type check against 0xD3A8C7 and a bold
 * decorator. constitute registers the record templates allowed inside the group and sets a
 * position pattern that fixes their order. That pattern offers five alternative record sequences;
 * each starts with BOG and ends with EOG, and they differ mainly in which descriptor record (BDD,
 * GDD, IDD, PTD1 or PTD2, or an optional CDD) comes before the trailing NOP records. Parsed groups
 * become ObjectEnvironmentGroupContainer objects, created by instantiate.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.bcoca.records.BDDTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BOGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.CDDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EOGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.GDDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IDDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MBCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MCDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MCF1Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MCF2Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MDRTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MGOTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MIOTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MPTTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.OBDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.OBPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PECTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PTD1Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PTD2Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2PositionPattern;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Object Environment Group Container Template
 */
public class ObjectEnvironmentGroupContainerTpl extends RichContainerTpl implements TraversableForMetadata {

	/** The static <em>Object Environment Group Container Template</em> instance. */
	public static final ObjectEnvironmentGroupContainerTpl INSTANCE = new ObjectEnvironmentGroupContainerTpl();

	/**
	 * Builds the single shared template held in INSTANCE; child templates and the position pattern
	 * are added later by constitute, not here.
	 */
	public ObjectEnvironmentGroupContainerTpl() {
		// The length comes from InnerLengthTpl, and the parent parameter is passed as null; the
		// cast only adapts the length template to the type the super constructor takes.
		super("Object Environment Group", null, Icons.SF_GROUP.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);

		// The group is accepted only when the value read through SFTypeIDTpl, with 2 passed as the
		// check's first argument, equals 0xD3A8C7; other type IDs fail this check.
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A8C7)));
		setDecorator(PetrolBoldDecorator.INSTANCE);
	}

	/** {@inheritDoc} */
	public void constitute() {
		// Registers every record template that may appear as a child, so each one named in the
		// position pattern below is available when the group's children are matched.
		addElementTemplate(BOGTpl.INSTANCE);
		addElementTemplate(PECTpl.INSTANCE);
		addElementTemplate(OBDTpl.INSTANCE);
		addElementTemplate(OBPTpl.INSTANCE);
		addElementTemplate(MBCTpl.INSTANCE);
		addElementTemplate(MCDTpl.INSTANCE);
		addElementTemplate(MGOTpl.INSTANCE);
		addElementTemplate(MCF1Tpl.INSTANCE);
		addElementTemplate(MCF2Tpl.INSTANCE);
		addElementTemplate(MDRTpl.INSTANCE);
		addElementTemplate(MIOTpl.INSTANCE);
		addElementTemplate(MPTTpl.INSTANCE);
		addElementTemplate(PTD1Tpl.INSTANCE);
		addElementTemplate(PTD2Tpl.INSTANCE);
		addElementTemplate(BDDTpl.INSTANCE);
		addElementTemplate(CDDTpl.INSTANCE);
		addElementTemplate(IDDTpl.INSTANCE);
		addElementTemplate(GDDTpl.INSTANCE);
		addElementTemplate(NOPTpl.INSTANCE);
		addElementTemplate(EOGTpl.INSTANCE);
		addElementTemplate(SFxTpl.INSTANCE);
		addElementTemplate(UnknownBytesRecordTpl.INSTANCE);

		// Matches the group's children against one of five ordered sequences; for example BOG,
		// OBD, OBP, MBC, MDR, BDD, EOG fits case 1, while BOG followed directly by EOG fits only
		// case 5, because cases 1 to 4 all require OBD and OBP. In cases 1, 2 and 4 the
		// map-coded-font slot is an or of two repeatable options, so it holds a run of MCF1
		// records or a run of MCF2 records. Adding a record type here also requires registering
		// its template above.
		positionPattern = PositionPatternImpl.or(

				//case 1: bar code
				PositionPatternImpl.seq(PositionPatternImpl.templ(BOGTpl.INSTANCE),
						PositionPatternImpl.templ(OBDTpl.INSTANCE),
						PositionPatternImpl.templ(OBPTpl.INSTANCE),
						PositionPatternImpl.opt(PositionPatternImpl.templ(MBCTpl.INSTANCE)),
						PositionPatternImpl.or(PositionPatternImpl.mult_opt(PositionPatternImpl.templ(MCF1Tpl.INSTANCE)),
								PositionPatternImpl.mult_opt(PositionPatternImpl.templ(MCF2Tpl.INSTANCE))),
						PositionPatternImpl.mult_opt(PositionPatternImpl.templ(MDRTpl.INSTANCE)),
						PositionPatternImpl.templ(BDDTpl.INSTANCE),
						PositionPatternImpl.mult_opt(PositionPatternImpl.templ(NOPTpl.INSTANCE)),
						PositionPatternImpl.templ(EOGTpl.INSTANCE)),

				//case 2: graphics
				PositionPatternImpl.seq(PositionPatternImpl.templ(BOGTpl.INSTANCE),
						PositionPatternImpl.opt(PositionPatternImpl.templ(PECTpl.INSTANCE)),
						PositionPatternImpl.templ(OBDTpl.INSTANCE),
						PositionPatternImpl.templ(OBPTpl.INSTANCE),
						PositionPatternImpl.opt(PositionPatternImpl.templ(MGOTpl.INSTANCE)),
						PositionPatternImpl.or(PositionPatternImpl.mult_opt(PositionPatternImpl.templ(MCF1Tpl.INSTANCE)),
								PositionPatternImpl.mult_opt(PositionPatternImpl.templ(MCF2Tpl.INSTANCE))),
						PositionPatternImpl.mult_opt(PositionPatternImpl.templ(MDRTpl.INSTANCE)),
						PositionPatternImpl.templ(GDDTpl.INSTANCE),
						PositionPatternImpl.mult_opt(PositionPatternImpl.templ(NOPTpl.INSTANCE)),
						PositionPatternImpl.templ(EOGTpl.INSTANCE)),

				//case 3: image
				PositionPatternImpl.seq(PositionPatternImpl.templ(BOGTpl.INSTANCE),
						PositionPatternImpl.opt(PositionPatternImpl.templ(PECTpl.INSTANCE)),
						PositionPatternImpl.templ(OBDTpl.INSTANCE),
						PositionPatternImpl.templ(OBPTpl.INSTANCE),
						PositionPatternImpl.opt(PositionPatternImpl.templ(MIOTpl.INSTANCE)),
						PositionPatternImpl.mult_opt(PositionPatternImpl.templ(MDRTpl.INSTANCE)),
						PositionPatternImpl.templ(IDDTpl.INSTANCE),
						PositionPatternImpl.mult_opt(PositionPatternImpl.templ(NOPTpl.INSTANCE)),
						PositionPatternImpl.templ(EOGTpl.INSTANCE)),

				//case 4: presentation text
				PositionPatternImpl.seq(PositionPatternImpl.templ(BOGTpl.INSTANCE),
						PositionPatternImpl.opt(PositionPatternImpl.templ(PECTpl.INSTANCE)),
						PositionPatternImpl.templ(OBDTpl.INSTANCE),
						PositionPatternImpl.templ(OBPTpl.INSTANCE),
						PositionPatternImpl.opt(PositionPatternImpl.templ(MPTTpl.INSTANCE)),
						PositionPatternImpl.or(PositionPatternImpl.mult_opt(PositionPatternImpl.templ(MCF1Tpl.INSTANCE)),
								PositionPatternImpl.mult_opt(PositionPatternImpl.templ(MCF2Tpl.INSTANCE))),
						PositionPatternImpl.mult_opt(PositionPatternImpl.templ(MDRTpl.INSTANCE)),
						PositionPatternImpl.or(PositionPatternImpl.templ(PTD1Tpl.INSTANCE), PositionPatternImpl.templ(PTD2Tpl.INSTANCE)),
						//NOPTpl.INSTANCE is optional
						PositionPatternImpl.mult_opt(PositionPatternImpl.templ(NOPTpl.INSTANCE)),
						PositionPatternImpl.templ(EOGTpl.INSTANCE)),

				//case 5: OBD = optional
				PositionPatternImpl.seq(PositionPatternImpl.templ(BOGTpl.INSTANCE),
						//PECTpl.INSTANCE is optional
						PositionPatternImpl.opt(PositionPatternImpl.templ(PECTpl.INSTANCE)),
						//OBDTpl.INSTANCE is optional
						PositionPatternImpl.opt(PositionPatternImpl.templ(OBDTpl.INSTANCE)),
						//OBPTpl.INSTANCE is optional
						PositionPatternImpl.opt(PositionPatternImpl.templ(OBPTpl.INSTANCE)),
						//MCDTpl.INSTANCE is optional
						PositionPatternImpl.opt(PositionPatternImpl.templ(MCDTpl.INSTANCE)),
						//MDRTpl.INSTANCE is optional
						PositionPatternImpl.mult_opt(PositionPatternImpl.templ(MDRTpl.INSTANCE)),
						//CDDTpl.INSTANCE is optional
						PositionPatternImpl.opt(PositionPatternImpl.templ(CDDTpl.INSTANCE)),
						//NOPTpl.INSTANCE is optional
						PositionPatternImpl.mult_opt(PositionPatternImpl.templ(NOPTpl.INSTANCE)),
						//EOGTpl.INSTANCE is mandatory
						PositionPatternImpl.templ(EOGTpl.INSTANCE))


		);
	}

	/** {@inheritDoc} */
	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		// Each parse of a group yields a new ObjectEnvironmentGroupContainer bound to this
		// template and the given parent.
		return new ObjectEnvironmentGroupContainer(parentElement, this);
	}

}
