/*
 * Template for the FDS structured field. After the introducer it has a single text length field
 * and, unlike most neighbouring templates, no padding entry. It checks the type ID against its own
 * constant and yields a plain RichAFPRecord, so no record-specific afterRead or label logic
 * applies.
 */
package de.obvitix.lookup2.parsers.afp.line.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.TextLgthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class FDSTpl extends RichRecordTpl {

	public static final FDSTpl INSTANCE = new FDSTpl();

	public FDSTpl() {
		super("FDS", "Fixed Data Size",
				Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory
				.createValue(13871852)));
	}

	@Override
	public void constitute() {
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		// Added through the one-argument form, like the LND fields, rather than with the false
		// flag that the name and padding templates receive.
		addElementTemplate(TextLgthTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichAFPRecord(parent, this);
	}

}
