/*
 * Outer record template for a begin segment, sized by InnerLengthTpl and checked for a field code
 * of 112. It holds that code and the hidden BeginSegmentFieldsTpl record. Both levels create
 * BeginSegment, so the outer record's afterRead looks below itself for the segment id inside the
 * inner one.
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
 * The Class BeginSegmentTpl.
 */
public class BeginSegmentTpl extends RichRecordTpl {
	
	/** The Constant INSTANCE. */
	public static final BeginSegmentTpl INSTANCE = new BeginSegmentTpl();

	/**
	 * Instantiates a new begin segment tpl.
	 */
	public BeginSegmentTpl() {
		super("Begin Segment", null, Icons.IOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(112)));
	}

	public void constitute() {
		addElementTemplate(FieldCodeTpl.INSTANCE);
		addElementTemplate(BeginSegmentFieldsTpl.INSTANCE);
	}

	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		// Returning BeginSegment rather than a plain RichRecord is what puts the segment name into
		// this record's label.
		return new BeginSegment(parent, this);
	}
}
