/*
 * Describes a repeating image information block. It has no structured-field introducer and no
 * checks, and its length comes from a dedicated length field instead of the structured-field
 * length used by the record templates. constitute registers a placeholder, image ID, offset and
 * extent unit bases, offsets, orientation, reference coordinate system, extents and mapping
 * control, followed by undefined bytes, and instantiate returns a plain RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.IExtentUPUBTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.IExtentUnitBaseTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.IIBRGLengthTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.ImageLIDTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.MapCtrlTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.OffsetUPUBTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.OffsetUnitBaseTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.RefCSysTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.UndfBytesTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.XIExtentTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.XOffsetTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.XqrOrentTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.YIExtentTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.YOffsetTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLengthTpl;

/**
 * Template for 'Image Information Block' repetition group
 */
public class ImageInformationBlockRGTpl extends RichRecordTpl {

	/**
	 * Shared instance created at class load; unlike the record templates, its constructor
	 * registers nothing but the name, icon and length.
	 */
	public static final ImageInformationBlockRGTpl INSTANCE = new ImageInformationBlockRGTpl();

	/**
	 * Registers no checks, unlike the record templates here, which all check the type ID.
	 * LengthFieldLengthTpl takes the group length from IIBRGLengthTpl, and the REPETITION icon
	 * marks it as a group rather than a structured field.
	 */
	public ImageInformationBlockRGTpl() {
		// init abstract base class
		super(
				"Image Block", "Image Information Block", Icons.REPETITION.getImage(),
				(L2RichLengthTpl) new LengthFieldLengthTpl(IIBRGLengthTpl.INSTANCE, false));
	}

	@Override
	public void constitute() {
		// The FIXLEN_2 placeholder comes first and is added eagerly, unlike the lazily added
		// placeholder in the descriptor record.
		addElementTemplate(PlaceholderTpl.FIXLEN_2);
		addElementTemplate(ImageLIDTpl.INSTANCE);
		addElementTemplate(OffsetUnitBaseTpl.INSTANCE);
		addElementTemplate(OffsetUPUBTpl.INSTANCE);
		addElementTemplate(XOffsetTpl.INSTANCE);
		addElementTemplate(YOffsetTpl.INSTANCE);
		addElementTemplate(XqrOrentTpl.INSTANCE);
		addElementTemplate(RefCSysTpl.INSTANCE);
		addElementTemplate(IExtentUnitBaseTpl.INSTANCE);
		addElementTemplate(IExtentUPUBTpl.INSTANCE);
		addElementTemplate(XIExtentTpl.INSTANCE);
		addElementTemplate(YIExtentTpl.INSTANCE);
		addElementTemplate(MapCtrlTpl.INSTANCE);
		// Undefined bytes close the group and carry the false flag, as the padding bytes do in the
		// record templates.
		addElementTemplate(UndfBytesTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		// Builds a generic RichRecord, not the RichAFPRecord that the descriptor and symbol data
		// templates return.
		return new RichRecord(parent, this);
	}
}
