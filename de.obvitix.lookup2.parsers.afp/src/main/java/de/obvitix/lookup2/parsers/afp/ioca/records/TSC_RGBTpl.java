/*
 * Matches a Tile Set Color entry with field code 0xB7 and color space 0x01, and lays it out as the
 * field code followed by the hidden TSC_RGBFieldsTpl body. Like its siblings, it is picked only by
 * the color-space value in its second check.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.fields.FieldCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class TSC_RGBTpl extends RichRecordTpl {

	public static final TSC_RGBTpl INSTANCE = new TSC_RGBTpl();

	/**
	 * The length is resolved through InnerLengthTpl.
	 */
	public TSC_RGBTpl() {
		super("Tile Set Color",
				null,
				Icons.IOCA_SDF.getImage(),
				InnerLengthTpl.INSTANCE);

		addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(0xB7))); // 183
		// 0x01 separates this template from the 0x04, 0x06, 0x08 and 0x40 siblings.
		addCheck(new CheckFieldMatch(2, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(0x01))); // 1
	}

	public void constitute() {
		// The field code comes first, matching the first check.
		addElementTemplate(FieldCodeTpl.INSTANCE);
		addElementTemplate(TSC_RGBFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new RichRecord(parentElement, this);
	}

}
