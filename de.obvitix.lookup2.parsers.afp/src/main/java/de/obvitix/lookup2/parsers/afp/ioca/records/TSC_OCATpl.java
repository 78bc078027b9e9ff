/*
 * Matches a Tile Set Color entry with field code 0xB7 and color space 0x40, and lays it out as the
 * field code followed by the hidden TSC_OCAFieldsTpl body. Only the 0x40 check separates it from
 * the other TSC templates, which share its label and field code.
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

public class TSC_OCATpl extends RichRecordTpl {

	public static final TSC_OCATpl INSTANCE = new TSC_OCATpl();

	/**
	 * The length is resolved through InnerLengthTpl.
	 */
	public TSC_OCATpl() {
		super("Tile Set Color",
				null,
				Icons.IOCA_SDF.getImage(),
				InnerLengthTpl.INSTANCE);
		
		addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(0xB7))); // 183
		// 0x40 is the value that sets this template apart from the 0x01, 0x04, 0x06 and 0x08
		// siblings.
		addCheck(new CheckFieldMatch(2, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(0x40))); // 64
	}

	public void constitute() {
		// The field code is registered first, matching the first check.
		addElementTemplate(FieldCodeTpl.INSTANCE);
		addElementTemplate(TSC_OCAFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new RichRecord(parentElement, this);
	}

}
