/*
 * Describes the final FNI structured field, matched by the SF type ID 0xD38C89. It reads a lazily
 * added introducer followed by the index data and builds FNILastSegment records, whose afterRead
 * returns false. FNISegmentTpl uses the same type ID but adds a flag byte check; this layout has
 * no flag check, so it also accepts segments whose flag byte FNISegmentTpl rejects.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.foca.fields.IndexDataTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Font Last Index Segment Descriptor Layout
 *
 */
public class FNILastSegmentTpl extends RichRecordTpl {
	public static final FNILastSegmentTpl INSTANCE = new FNILastSegmentTpl();

	public FNILastSegmentTpl() {
		super("FNI", "Font Index", Icons.SF.getImage(), SFLengthTpl.INSTANCE);
		
		// Same type ID as FNISegmentTpl; only the missing flag byte check tells the two apart.
		addCheck(new CheckSFIDMatch(
				2,
				SFTypeIDTpl.INSTANCE,
				ValueFactory.createValue(0xD38C89))
		);
	}
	

	public void constitute() {
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		addElementTemplate(IndexDataTpl.INSTANCE);
	}
	
	public boolean isEditable() {
		return false;
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		// Returning FNILastSegment instead of RichAFPRecord is what gives these records their
		// afterRead of false.
		return new FNILastSegment(parent, this);
	}
}
