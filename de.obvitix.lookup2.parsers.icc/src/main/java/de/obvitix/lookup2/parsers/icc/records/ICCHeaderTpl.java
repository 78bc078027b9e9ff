/*
 * Describes the ICC profile header as one fixed-size record of 124 bytes, shown in bold petrol
 * style. `constitute()` lists the header's field templates in sequence, with placeholder templates
 * filling the reserved gaps between them. The shared `INSTANCE` is the template that
 * `ICCStructureTpl` puts first in a profile, before the tag table and data area.
 */
package de.obvitix.lookup2.parsers.icc.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.icc.Icons;
import de.obvitix.lookup2.parsers.icc.PlaceholderTpl;
import de.obvitix.lookup2.parsers.icc.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.icc.fields.CMMTypeTpl;
import de.obvitix.lookup2.parsers.icc.fields.DataColorSpaceTpl;
import de.obvitix.lookup2.parsers.icc.fields.DateTimeTpl;
import de.obvitix.lookup2.parsers.icc.fields.DeviceAttributesTpl;
import de.obvitix.lookup2.parsers.icc.fields.DeviceClassTpl;
import de.obvitix.lookup2.parsers.icc.fields.DeviceManufacturerTpl;
import de.obvitix.lookup2.parsers.icc.fields.DeviceModelTpl;
import de.obvitix.lookup2.parsers.icc.fields.FileSignatureTpl;
import de.obvitix.lookup2.parsers.icc.fields.MCSSignatureTpl;
import de.obvitix.lookup2.parsers.icc.fields.PrimaryPlatformTpl;
import de.obvitix.lookup2.parsers.icc.fields.ProcessColorSpaceTpl;
import de.obvitix.lookup2.parsers.icc.fields.ProfileCreatorTpl;
import de.obvitix.lookup2.parsers.icc.fields.ProfileFlagsTpl;
import de.obvitix.lookup2.parsers.icc.fields.ProfileIdTpl;
import de.obvitix.lookup2.parsers.icc.fields.RenderingIntentTpl;
import de.obvitix.lookup2.parsers.icc.fields.SpectralPCSTpl;
import de.obvitix.lookup2.parsers.icc.fields.SubClassTpl;
import de.obvitix.lookup2.parsers.icc.fields.VersionNumberTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ICCHeaderTpl extends RichRecordTpl {

	/**
	 * The shared fixed-length template gives the header the same 124-byte extent each time it is
	 * read, no matter what the fields inside it hold.
	 */
	public final static FixedLengthTpl LENGTH_124 = new FixedLengthTpl(124);
	/**
	 * The singleton is created during class initialisation, so the decorator set in the
	 * constructor is already in place when other templates reference it.
	 */
	public final static ICCHeaderTpl INSTANCE = new ICCHeaderTpl();

	public ICCHeaderTpl() {
		super("Header", null, Icons.TAG.getImage(), LENGTH_124);
		setDecorator(PetrolBoldDecorator.INSTANCE);
	}

	/**
	 * The order of these calls is the order of the header's fields, so adding, removing or
	 * reordering any entry, placeholders included, shifts every field after it.
	 */
	public void constitute() {
		addElementTemplate(CMMTypeTpl.INSTANCE);
		addElementTemplate(VersionNumberTpl.INSTANCE);
		// Reserved gaps are registered through the lazy variant, unlike the named fields around
		// them.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
		addElementTemplate(DeviceClassTpl.INSTANCE);
		addElementTemplate(DataColorSpaceTpl.INSTANCE);
		addElementTemplate(ProcessColorSpaceTpl.INSTANCE);
		addElementTemplate(DateTimeTpl.INSTANCE);
		addElementTemplate(FileSignatureTpl.INSTANCE);
		addElementTemplate(PrimaryPlatformTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
		addElementTemplate(ProfileFlagsTpl.INSTANCE);
		addElementTemplate(DeviceManufacturerTpl.INSTANCE);
		addElementTemplate(DeviceModelTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
		addElementTemplate(DeviceAttributesTpl.INSTANCE);
		addElementTemplate(RenderingIntentTpl.INSTANCE);
		// The two 12-byte gaps each get their own new `PlaceholderTpl` rather than a shared
		// constant like the 2- and 4-byte ones.
		addLazyElementTemplate(new PlaceholderTpl(12));
		addElementTemplate(ProfileCreatorTpl.INSTANCE);
		addElementTemplate(ProfileIdTpl.INSTANCE);
		addElementTemplate(SpectralPCSTpl.INSTANCE);
		addLazyElementTemplate(new PlaceholderTpl(12));
		addElementTemplate(MCSSignatureTpl.INSTANCE);
		addElementTemplate(SubClassTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		// The header needs no behaviour after reading, so a plain `RichRecord` is enough, unlike
		// `TagTpl`, which creates a `Tag`.
		return new RichRecord(parentElement, this);
	}

}
