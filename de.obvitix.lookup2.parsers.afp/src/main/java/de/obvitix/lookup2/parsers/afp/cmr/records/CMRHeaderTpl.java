/*
 * A record template for the fixed 160-byte CMR header, shown with the petrol bold decorator.
 * constitute registers the signature and a placeholder first, then the identity, device and media
 * fields, then the properties container, and ends with a reserved name field and a second
 * placeholder. The properties container it includes supplies LENGTH_46, the length that
 * CCPropertiesTpl and DLPropertiesTpl use.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.containers.CMRPropertiesContainerTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRAliasTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRDeviceModelTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRDeviceTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRManufacturerTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRMediaBrightnessTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRMediaColorTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRMediaFinishTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRMediaWeightTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRNameReservedTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRSigTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRVersionTpl;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class CMRHeaderTpl extends RichRecordTpl {
	/**
	 * Declared before INSTANCE because static fields are initialised in textual order. The
	 * INSTANCE constructor passes LENGTH_160 to super, and with the two lines swapped it would
	 * pass null.
	 */
	public static final FixedLengthTpl LENGTH_160 = new FixedLengthTpl(160);
	public static final CMRHeaderTpl INSTANCE = new CMRHeaderTpl(); 
	
	public CMRHeaderTpl() {
		super("Header", null, Icons.CMR_SDF.getImage(), LENGTH_160);
		setDecorator(PetrolBoldDecorator.INSTANCE);
	}

	public void constitute() {
		// The first two and the last two entries are added with addLazyElementTemplate, while the
		// middle ones use addElementTemplate; keep each entry's method when reordering or
		// inserting fields.
		addLazyElementTemplate(CMRSigTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
		addElementTemplate(CMRAliasTpl.INSTANCE);
		addElementTemplate(CMRTypeTpl.INSTANCE);
		addElementTemplate(CMRVersionTpl.INSTANCE);
		addElementTemplate(CMRManufacturerTpl.INSTANCE);
		addElementTemplate(CMRDeviceTypeTpl.INSTANCE);
		addElementTemplate(CMRDeviceModelTpl.INSTANCE);
		addElementTemplate(CMRMediaBrightnessTpl.INSTANCE);
		addElementTemplate(CMRMediaColorTpl.INSTANCE);
		addElementTemplate(CMRMediaFinishTpl.INSTANCE);
		addElementTemplate(CMRMediaWeightTpl.INSTANCE);
		// The properties container sits between the media fields and the trailing lazy entries;
		// CMRStructureTpl checks the CMRSigTpl field registered at the top of this list.
		addElementTemplate(CMRPropertiesContainerTpl.INSTANCE);
		addLazyElementTemplate(CMRNameReservedTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_8);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
