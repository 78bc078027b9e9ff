/*
 * Describes the form environment group container. It is matched by a structured-field id check,
 * lists the record templates its children may match, and is turned into a
 * FormEnvironmentGroupContainer node. Setup is split in two steps. The constructor fixes the name,
 * icon, length template, check and decorator. constitute then registers the child templates.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BFGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EFGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.FGDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MCCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MDDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MDRTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MFCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMOTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMTTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MPOTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PECTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PGP1Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PGP2Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PMCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class FormEnvironmentGroupContainerTpl extends RichContainerTpl implements TraversableForMetadata {

	/**
	 * Shared instance created when the class loads; container templates in this package register
	 * their children through such INSTANCE fields, as constitute does below.
	 */
	public final static FormEnvironmentGroupContainerTpl INSTANCE = new FormEnvironmentGroupContainerTpl();

	public FormEnvironmentGroupContainerTpl() {
		// The first argument is the display name, and the icon is the same structured-field group
		// image that every container template in this document passes.
		super("Form Environment Group", null, Icons.SF_GROUP.getImage(), InnerLengthTpl.INSTANCE);
		// 0xD3A8C5: BFG structured field id
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xD3A8C5))));
		// Same decorator as the other container templates shown here, so these groups render
		// alike.
		setDecorator(PetrolBoldDecorator.INSTANCE);
	}

	/**
	 * Registers the nineteen templates a child of this group may match, from BFG through EFG, with
	 * the SFx and unknown-bytes templates added last. No positionPattern is set here, so unlike
	 * the form map and graphics object templates, this one declares no expected order for its
	 * children.
	 */
	@Override
	public void constitute() {
		addElementTemplate(BFGTpl.INSTANCE);
		addElementTemplate(FGDTpl.INSTANCE);
		addElementTemplate(MMOTpl.INSTANCE);
		addElementTemplate(MPOTpl.INSTANCE);
		addElementTemplate(MMTTpl.INSTANCE);
		addElementTemplate(MMDTpl.INSTANCE);
		addElementTemplate(MDRTpl.INSTANCE);
		addElementTemplate(PGP1Tpl.INSTANCE);
		addElementTemplate(PGP2Tpl.INSTANCE);
		addElementTemplate(MDDTpl.INSTANCE);
		addElementTemplate(MCCTpl.INSTANCE);
		addElementTemplate(MMCTpl.INSTANCE);
		addElementTemplate(PMCTpl.INSTANCE);
		addElementTemplate(MFCTpl.INSTANCE);
		addElementTemplate(PECTpl.INSTANCE);
		addElementTemplate(NOPTpl.INSTANCE);
		addElementTemplate(EFGTpl.INSTANCE);
		addElementTemplate(SFxTpl.INSTANCE);
		addElementTemplate(UnknownBytesRecordTpl.INSTANCE);
	}

	/**
	 * Builds the node for a matched group and hands it this template along with the parent.
	 */
	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		return new FormEnvironmentGroupContainer(parent, this);
	}

}
