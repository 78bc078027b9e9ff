/*
 * Matches a Tile Set Color entry with field code 0xB7 and color space 0x06, then lays it out as
 * the field code followed by the hidden TSC_HLGHTFieldsTpl body. It shares its label and field
 * code with the other TSC templates, so the 0x06 check alone picks it.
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

public class TSC_HLGHTTpl extends RichRecordTpl {

	public static final TSC_HLGHTTpl INSTANCE = new TSC_HLGHTTpl();

	/**
	 * The length is resolved through InnerLengthTpl.
	 */
	public TSC_HLGHTTpl() {
		super("Tile Set Color",
				null,
				Icons.IOCA_SDF.getImage(),
				InnerLengthTpl.INSTANCE);
		
		addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(0xB7))); // 183
		// 0x06 separates this template from the siblings checking 0x01, 0x04, 0x08 and 0x40.
		addCheck(new CheckFieldMatch(2, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(0x06))); // 6
	}

	public void constitute() {
		// The field code comes first, matching the first check.
		addElementTemplate(FieldCodeTpl.INSTANCE);
		addElementTemplate(TSC_HLGHTFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new RichRecord(parentElement, this);
	}

}
