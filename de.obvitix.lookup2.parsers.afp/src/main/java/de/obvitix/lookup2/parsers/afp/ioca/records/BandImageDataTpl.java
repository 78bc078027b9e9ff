/*
 * Outer record template for band image data, sized by InnerLengthTpl and carrying a check that its
 * extended field code equals 65180. Its children are that code followed by the hidden
 * BandImageDataFieldsTpl record, which holds the band number, placeholder and data.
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

/**
 * The Class BandImageDataTpl.
 */
public class BandImageDataTpl extends RichRecordTpl {
	
	/** The Constant INSTANCE. */
	public static final BandImageDataTpl INSTANCE = new BandImageDataTpl();

	/**
	 * Instantiates a new band image data tpl.
	 */
	public BandImageDataTpl() {
		super("Band Image Data", null, Icons.IOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		// The check names ExtendedFieldCodeTpl, so constitute must keep adding that template for
		// the check to have a field to compare with 65180.
		addCheck(new CheckFieldMatch(ExtendedFieldCodeTpl.INSTANCE, ValueFactory.createValue(65180)));
	}

	public void constitute() {
		addElementTemplate(ExtendedFieldCodeTpl.INSTANCE);
		addElementTemplate(BandImageDataFieldsTpl.INSTANCE);
	}

	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
