/*
 * Describes a record made of a field code followed by the FIXLEN_1 placeholder, with a length from
 * FixedLengthTpl.LENGTH_2, matched by a field code check against 0x8D. Unlike the plain end
 * records, it is parsed into an EndRecord.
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
 * End Tile field template.
 */
public class EndTileTpl extends RichRecordTpl {

	public final static EndTileTpl INSTANCE = new EndTileTpl();

	public EndTileTpl() {
		super("End Tile", null, Icons.IOCA_SDF.getImage(), FixedLengthTpl.LENGTH_2);

		// Only a field code of 0x8D passes this template's identity check.
		addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(0x8D)));
	}

	public void constitute() {
		addElementTemplate(FieldCodeTpl.INSTANCE);
		addElementTemplate(PlaceholderTpl.FIXLEN_1);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		// Returns an EndRecord, whose afterRead override returns false instead of the RichRecord
		// result.
		return new EndRecord(parent, this);
	}

}
