/*
 * Matches a tile TOC structure: an ExtendedFieldCodeTpl field that must hold 0xFEBB, then the
 * hidden TileTOCFieldsTpl body, with the extent taken from InnerLengthTpl.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.fields.ExtendedFieldCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class TileTOCTpl extends RichRecordTpl {
	public static final TileTOCTpl INSTANCE = new TileTOCTpl();

	public TileTOCTpl() {
		super("Tile TOC", null, Icons.IOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);

		// This check compares the two-byte value 0xFEBB through ExtendedFieldCodeTpl, where
		// TileSizeTpl compares 0xB6 through FieldCodeTpl.
		addCheck(new CheckFieldMatch(ExtendedFieldCodeTpl.INSTANCE, ValueFactory.createValue(0xFEBB)));
	}

	public void constitute() {
		addElementTemplate(ExtendedFieldCodeTpl.INSTANCE);
		addElementTemplate(TileTOCFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new RichRecord(parentElement, this);
	}
}
