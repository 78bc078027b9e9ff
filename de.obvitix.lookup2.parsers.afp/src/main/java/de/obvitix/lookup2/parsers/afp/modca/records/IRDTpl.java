/*
 * Describes the Image Raster Data structured field as an introducer followed by one image data
 * field. The record is recognised by its structured field ID and parsed into a generic
 * RichAFPRecord.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.IMDataTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class IRDTpl extends RichRecordTpl {

	// Shared instance
	public static final IRDTpl INSTANCE = new IRDTpl();

	public IRDTpl () {

		super ("IRD", "Image Raster Data", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
		// Structured field ID 0xD3EE7B is checked at field index 2
		this.addCheck (new CheckSFIDMatch (2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue (Integer.valueOf(0xD3EE7B))));

	}

	/**
	 * Unlike the include records, no triplet container or padding template follows the data field.
	 */
	public void constitute() {
		this.addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		this.addElementTemplate(IMDataTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parentElement) {
		return new RichAFPRecord(parentElement, this);
	}

	/**
	 * Records of this template always answer false here, whatever data was read.
	 */
	public boolean isEditable() { return false; }
}
