/*
 * Describes a record made of a field code followed by the FIXLEN_1 placeholder, with a length from
 * FixedLengthTpl.LENGTH_2, and parses it into a plain RichRecord. Matching depends on a field code
 * check against 0x93, and constitute registers the two elements separately from the constructor.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.FieldCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * End Image Content field template.
 */
public class EndImageContentTpl extends RichRecordTpl {

	public final static EndImageContentTpl INSTANCE = new EndImageContentTpl();

	public EndImageContentTpl() {
		super("End Image Content", null, Icons.IOCA_SDF.getImage(), FixedLengthTpl.LENGTH_2);

		// Only a field code of 0x93 passes this template's identity check.
		addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(0x93)));
	}

	public void constitute() {
		addElementTemplate(FieldCodeTpl.INSTANCE);
		addElementTemplate(PlaceholderTpl.FIXLEN_1);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		// A plain RichRecord keeps the base afterRead behaviour rather than EndRecord's constant
		// false.
		return new RichRecord(parent, this);
	}

}
