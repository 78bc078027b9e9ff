/*
 * Font index segment descriptor matched by two checks: the SF type ID must be 0xD38C89, and the
 * flag byte is checked against 0x20 and 0x28. When both hold, it reads a lazily added introducer
 * followed by the index data, builds RichAFPRecord instances and reports itself as not editable.
 * FNILastSegmentTpl shares the type ID without the flag check and builds FNILastSegment instead.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatchMultiple;
import de.obvitix.lookup2.parsers.afp.foca.fields.IndexDataTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.FlagByteTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Font Index Segment Descriptor Layout
 *
 */
public class FNISegmentTpl extends RichRecordTpl {
	public static final FNISegmentTpl INSTANCE = new FNISegmentTpl();

	public FNISegmentTpl() {
		super("FNI", "Font Index", Icons.SF.getImage(), SFLengthTpl.INSTANCE);

		// Type ID check, identical to FNILastSegmentTpl's.
		addCheck(new CheckSFIDMatch(
				2,
				SFTypeIDTpl.INSTANCE,
				ValueFactory.createValue(0xD38C89))
		);
		// The flag byte is read through FlagByteTpl and compared with the two candidate values
		// 0x20 and 0x28.
		addCheck(new CheckSFIDMatchMultiple(
				5,
				FlagByteTpl.INSTANCE,
				ValueFactory.createValue(0x00000020),
				ValueFactory.createValue(0x00000028))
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
		return new RichAFPRecord(parent, this);
	}
}
