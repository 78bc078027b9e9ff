/*
 * Matches a Tile Position entry by a single check on field code 0xB5 and lays it out as the field
 * code followed by the hidden TilePositionFieldsTpl body. Unlike the Tile Set Color templates, it
 * has no second check, because only one body shape exists for this code.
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

public class TilePositionTpl extends RichRecordTpl {

	public static final TilePositionTpl INSTANCE = new TilePositionTpl();

	/**
	 * The length is resolved through InnerLengthTpl, like the Tile Set Color records.
	 */
	public TilePositionTpl() {
		super("Tile Position",
				null,
				Icons.IOCA_SDF.getImage(),
				InnerLengthTpl.INSTANCE);
		
		// 0xB5 differs from the 0xB7 used by every Tile Set Color template, so this one check is
		// enough to tell the two apart.
		addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(0xB5))); // 181
	}

	public void constitute() {
		addElementTemplate(FieldCodeTpl.INSTANCE);
		addElementTemplate(TilePositionFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		// Each call builds a new record bound to this template and the given parent.
		return new RichRecord(parentElement, this);
	}

}
