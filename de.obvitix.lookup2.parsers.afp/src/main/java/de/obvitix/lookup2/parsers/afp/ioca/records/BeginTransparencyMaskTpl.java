/*
 * Describes a record made of a field code followed by the FIXLEN_1 placeholder, with a length from
 * FixedLengthTpl.LENGTH_2, and parses it into a plain RichRecord. The record is recognised by a
 * check that its field code equals 0x8E. The shared INSTANCE is built once in the static
 * initializer, and constitute registers the element layout separately from the constructor.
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
 * Begin Transparency Mask field template.
 */
public class BeginTransparencyMaskTpl extends RichRecordTpl {

	public final static BeginTransparencyMaskTpl INSTANCE = new BeginTransparencyMaskTpl();

	public BeginTransparencyMaskTpl() {
		super("Begin Transparency Mask", null, Icons.IOCA_SDF.getImage(), FixedLengthTpl.LENGTH_2);

		// Only input whose field code equals 0x8E passes this template's identity check.
		addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(0x8E)));
	}

	public void constitute() {
		addElementTemplate(FieldCodeTpl.INSTANCE);
		addElementTemplate(PlaceholderTpl.FIXLEN_1);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		// Returns a plain RichRecord, unlike EndTransparencyMaskTpl, which returns an EndRecord
		// for the matching end record.
		return new RichRecord(parent, this);
	}

}
