/*
 * Matches a Tile Set Color entry whose field code is 0xB7 and whose color space is 0x08. It lays
 * that entry out as the field code followed by the hidden TSC_CIELABFieldsTpl body. The four
 * sibling templates share this label and field code, so only the color-space value picks this one.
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

public class TSC_CIELABTpl extends RichRecordTpl {

	public static final TSC_CIELABTpl INSTANCE = new TSC_CIELABTpl();

	/**
	 * The length is taken from InnerLengthTpl, while the nested body uses a fixed constant.
	 */
	public TSC_CIELABTpl() {
		super("Tile Set Color",
				null,
				Icons.IOCA_SDF.getImage(),
				InnerLengthTpl.INSTANCE);
		
		addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(0xB7))); // 183
		// 0x08 is the only thing that separates this template from the RGB (0x01), CMYK (0x04),
		// HLGHT (0x06) and OCA (0x40) variants.
		addCheck(new CheckFieldMatch(2, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(0x08))); // 8
	}

	public void constitute() {
		// The field code must stay first because the first check tests it.
		addElementTemplate(FieldCodeTpl.INSTANCE);
		addElementTemplate(TSC_CIELABFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new RichRecord(parentElement, this);
	}

}
