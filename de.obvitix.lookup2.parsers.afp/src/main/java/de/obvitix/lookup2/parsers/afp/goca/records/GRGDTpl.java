/*
 * Defines the GRGD record, the one record in this package keyed on ExtendedOrderCodeTpl instead of
 * OrderCodeTpl. Its check compares that field with 0xFEDD. The length comes from InnerLengthTpl,
 * and constitute adds the extended order code followed by the hidden GRGDFieldsTpl body.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.ExtendedOrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * GOCA Radial Gradient Record
 */
public class GRGDTpl extends RichRecordTpl {

	public static final GRGDTpl INSTANCE = new GRGDTpl();

	public GRGDTpl() {
		super("GRGD", "Radial Gradient", Icons.GOCA_SDF.getImage(),
				(L2RichLengthTpl) InnerLengthTpl.INSTANCE);

		addCheck(new CheckFieldMatch(ExtendedOrderCodeTpl.INSTANCE,
				ValueFactory.createValue(Integer.valueOf(0xFEDD))));
	}

	/**
	 * Follows the same pairing as the other two-part records: the checked code comes first, then
	 * the hidden fields template that shares this record's name and title.
	 */
	public void constitute() {
		addElementTemplate(ExtendedOrderCodeTpl.INSTANCE);
		addElementTemplate(GRGDFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
