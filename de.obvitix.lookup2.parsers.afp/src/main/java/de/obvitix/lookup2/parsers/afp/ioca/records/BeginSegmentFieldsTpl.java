/*
 * Hidden inner record of a begin segment, sized by Constants.IOCA_SDF_LENGTH, whose one child is
 * the segment id field. It instantiates BeginSegment, so this inner record also reads the id in
 * afterRead and labels itself with it.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.fields.SegmentIdTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * The Class BeginSegmentFieldsTpl.
 */
public class BeginSegmentFieldsTpl extends RichRecordTpl {
	
	/** The Constant INSTANCE. */
	public static final BeginSegmentFieldsTpl INSTANCE = new BeginSegmentFieldsTpl();

	/**
	 * Instantiates a new begin segment fields tpl.
	 */
	public BeginSegmentFieldsTpl() {
		super("Begin Segment", null, Icons.IOCA_SDF.getImage(), Constants.IOCA_SDF_LENGTH);
		setVisible(false);
	}

	public void constitute() {
		// SegmentIdTpl is the field that BeginSegment.afterRead looks for with findDownTpl to
		// build its name.
		addElementTemplate(SegmentIdTpl.INSTANCE, false);
	}

	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new BeginSegment(parent, this);
	}
}
