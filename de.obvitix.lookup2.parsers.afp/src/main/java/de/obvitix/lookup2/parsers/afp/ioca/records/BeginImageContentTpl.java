/*
 * Outer record template for begin image content, sized by InnerLengthTpl. It holds the field code
 * and then the hidden BeginImageContentFieldsTpl record with the object type. The constructor adds
 * a CheckFieldMatch that ties the field code to 145.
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
 * The Class BeginImageContentTpl.
 */
public class BeginImageContentTpl extends RichRecordTpl {
	
	/** The Constant INSTANCE. */
	public static final BeginImageContentTpl INSTANCE = new BeginImageContentTpl();

	/**
	 * Instantiates a new begin image content tpl.
	 */
	public BeginImageContentTpl() {
		super("Begin Image Content", null, Icons.IOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		// The value 145 sets this template apart from siblings such as BandImageTpl (152) and
		// BeginSegmentTpl (112), which test the same FieldCodeTpl.
		addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(145)));
	}

	public void constitute() {
		addElementTemplate(FieldCodeTpl.INSTANCE);
		addElementTemplate(BeginImageContentFieldsTpl.INSTANCE);
	}

	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
