/*
 * Defines the FNG structured field, whose length comes from the structured field length via
 * SFLengthTpl. It matches only when the SF type ID equals 0xD3EE89. It then reads a lazily added
 * introducer followed by the pattern data field. Records are built as RichAFPRecord, and the
 * layout reports itself as not editable.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.foca.fields.PatDataTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Font Patterns (FNG) Layout
 *
 */
public class FNGTpl extends RichRecordTpl {
	public static final FNGTpl INSTANCE = new FNGTpl();

	public FNGTpl() {
		super("FNG", "Font Patterns", Icons.SF.getImage(), SFLengthTpl.INSTANCE);

		// The check reads the SFTypeIDTpl field and compares it with 0xD3EE89; any other type ID
		// fails the check.
		addCheck(new CheckSFIDMatch(
				2,
				SFTypeIDTpl.INSTANCE,
				ValueFactory.createValue(0xD3EE89))
		);
	}

	public void constitute() {
		// The introducer comes first, ahead of the pattern data.
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		addElementTemplate(PatDataTpl.INSTANCE);
	}

	/**
	 * Always false.
	 */
	public boolean isEditable() {
		return false;
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichAFPRecord(parent, this);
	}
}
