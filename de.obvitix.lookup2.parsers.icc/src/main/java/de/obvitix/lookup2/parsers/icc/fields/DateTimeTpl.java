/*
 * Field template for a twelve-byte value decoded by DateTimeNumberDataType and shown under the
 * caption "Date and Time".
 */
package de.obvitix.lookup2.parsers.icc.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.icc.datatypes.DateTimeNumberDataType;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class DateTimeTpl extends RichFieldTpl {

	public static final DateTimeTpl INSTANCE = new DateTimeTpl();

	public DateTimeTpl() {
		super(
			"Prop4",
			"Date and Time",
			new FixedLengthTpl(12),
			DateTimeNumberDataType.INSTANCE
		);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		// Each call returns a new RichField tied to the given parent.
		return new RichField(parent, this);
	}

}
