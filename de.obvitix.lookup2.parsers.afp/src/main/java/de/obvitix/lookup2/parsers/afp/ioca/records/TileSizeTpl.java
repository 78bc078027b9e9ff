/*
 * Matches a tile size structure: a FieldCodeTpl field that must hold 0xB6, then the hidden
 * TileSizeFieldsTpl body, with the extent taken from InnerLengthTpl. The constructor's check ties
 * the record to that one code, and constitute lists the two children in sequence.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.fields.FieldCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class TileSizeTpl extends RichRecordTpl {
	public static final TileSizeTpl INSTANCE = new TileSizeTpl();

	public TileSizeTpl() {
		super("Tile Size", null, Icons.IOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);

		// A record whose field code differs from 0xB6 fails this check.
		addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(0xB6)));
	}

	public void constitute() {
		addElementTemplate(FieldCodeTpl.INSTANCE);
		addElementTemplate(TileSizeFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new RichRecord(parentElement, this);
	}
}
