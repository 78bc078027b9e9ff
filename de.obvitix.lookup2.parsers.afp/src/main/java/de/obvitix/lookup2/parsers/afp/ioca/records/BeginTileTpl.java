/*
 * Record template for a begin tile entry, checked for a field code of 140. Unlike BandImageTpl or
 * BeginSegmentTpl, it uses the LENGTH_2 fixed length instead of InnerLengthTpl and has no inner
 * fields record: just the field code and a one-length placeholder.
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
 * The Class BeginTileTpl.
 */
public class BeginTileTpl extends RichRecordTpl {
	
	/** The Constant INSTANCE. */
	public static final BeginTileTpl INSTANCE = new BeginTileTpl();

	/**
	 * Instantiates a new begin tile tpl.
	 */
	public BeginTileTpl() {
		super("Begin Tile", null, Icons.IOCA_SDF.getImage(), FixedLengthTpl.LENGTH_2);
		addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(140)));
	}

	/**
	 * The field code comes first, so the CheckFieldMatch on FieldCodeTpl has a value to compare
	 * with 140; PlaceholderTpl.FIXLEN_1 follows it.
	 */
	public void constitute() {
		addElementTemplate(FieldCodeTpl.INSTANCE);
		addElementTemplate(PlaceholderTpl.FIXLEN_1);
	}

	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
