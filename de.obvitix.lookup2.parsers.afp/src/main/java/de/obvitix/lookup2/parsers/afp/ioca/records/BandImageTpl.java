/*
 * Outer record template for a band image, sized by InnerLengthTpl and carrying a check that its
 * field code equals 152. It is made of that field code followed by the hidden BandImageFieldsTpl
 * record with the band count and band container.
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

/**
 * The Class BandImageTpl.
 */
public class BandImageTpl extends RichRecordTpl {
	
	/** The Constant INSTANCE. */
	public static final BandImageTpl INSTANCE = new BandImageTpl();

	/**
	 * Instantiates a new band image tpl.
	 */
	public BandImageTpl() {
		super("Band Image", null, Icons.IOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		// CheckFieldMatch names FieldCodeTpl, the same template constitute adds first, so the
		// value tested against 152 is this record's own leading field.
		addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(152)));
	}

	public void constitute() {
		addElementTemplate(FieldCodeTpl.INSTANCE);
		addElementTemplate(BandImageFieldsTpl.INSTANCE);
	}

	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
