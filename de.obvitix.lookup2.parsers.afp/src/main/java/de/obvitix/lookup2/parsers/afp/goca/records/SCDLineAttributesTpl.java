/*
 * Defines the visible top-level line-attributes defaults record. It matches only when the SDF id
 * field equals 0x21 and the SCDSet field equals 0x01, then reads an order code followed by the
 * hidden fields record. Unlike the other templates in this package, instantiate builds a
 * RichRecordContext rather than a plain RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDSetTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SDFIdTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDLineAttributesTpl extends RichRecordTpl {
	public static final SCDLineAttributesTpl INSTANCE = new SCDLineAttributesTpl();
	
	public SCDLineAttributesTpl() {
		// InnerLengthTpl sets this record's extent. The nested fields record then applies its own
		// GOCA_DO_LENGTH rule inside it.
		super("Defaults (Line Attributes)", null, Icons.GOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		// Both checks are added here, and a record is taken as this type only if both compared
		// values match.
		addCheck(new CheckFieldMatch(SDFIdTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x21))));
		addCheck(new CheckFieldMatch(2, SCDSetTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x01))));

	}
	
	@Override
	public void constitute() {
		addElementTemplate(OrderCodeTpl.INSTANCE);
		// The order code is added first, then the fields record that holds the SCDSet, mask, flags
		// and data selection.
		addElementTemplate(SCDLineAttributesFieldsTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		// This is the only template here that returns a RichRecordContext instead of a plain
		// RichRecord.
		return new RichRecordContext(parent, this);
	}
}
