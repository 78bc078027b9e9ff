/*
 * Recognises the image data record by matching its order code against 146, then reads the order
 * code and hands the remaining bytes to the hidden GIMDFieldsTpl body. Its length is taken from
 * InnerLengthTpl, not from a fixed size.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GIMDTpl extends RichRecordTpl {

	public static final GIMDTpl INSTANCE = new GIMDTpl();

	public GIMDTpl() {
		super("GIMD", "Image Data", Icons.GOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		// The record applies only when the order code field holds 146. Otherwise this template is
		// rejected for the data.
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(146)));
	}

	public void constitute() {
		// The order code must come first because the check above reads it. The body template then
		// covers the rest.
		addElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(GIMDFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
