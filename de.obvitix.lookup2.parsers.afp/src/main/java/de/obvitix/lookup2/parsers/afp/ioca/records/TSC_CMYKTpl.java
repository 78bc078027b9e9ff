/*
 * Matches a Tile Set Color entry with field code 0xB7 and color space 0x04, and lays it out as the
 * field code followed by the hidden TSC_CMYKFieldsTpl body. It has the same structure as the other
 * TSC templates; only the checked color-space value and the added body differ.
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

public class TSC_CMYKTpl extends RichRecordTpl {

	public static final TSC_CMYKTpl INSTANCE = new TSC_CMYKTpl();

	/**
	 * The length is read through InnerLengthTpl; the nested body relies on a fixed constant
	 * instead.
	 */
	public TSC_CMYKTpl() {
		super("Tile Set Color",
				null,
				Icons.IOCA_SDF.getImage(),
				InnerLengthTpl.INSTANCE);
		
		addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(0xB7))); // 183
		// 0x04 sets this template apart from the siblings checking 0x01, 0x06, 0x08 and 0x40.
		addCheck(new CheckFieldMatch(2, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(0x04))); // 4
	}

	public void constitute() {
		// The field code is registered first, and the first check matches it.
		addElementTemplate(FieldCodeTpl.INSTANCE);
		addElementTemplate(TSC_CMYKFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new RichRecord(parentElement, this);
	}

}
