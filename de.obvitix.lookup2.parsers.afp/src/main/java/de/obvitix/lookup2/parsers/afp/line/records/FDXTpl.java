/*
 * Template for the FDX structured field. After the lazily added introducer it reads a text field
 * and then padding. It checks the type ID against its own constant and produces a generic
 * RichAFPRecord. The shared length template bounds the record, and INSTANCE provides a ready-made
 * instance.
 */
package de.obvitix.lookup2.parsers.afp.line.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.TextTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class FDXTpl extends RichRecordTpl {

	public static final FDXTpl INSTANCE = new FDXTpl();

	public FDXTpl() {
		super("FDX", "Fixed Data Text",
				Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory
				.createValue(13889260)));
	}

	@Override
	public void constitute() {
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		addElementTemplate(TextTpl.INSTANCE);
		// Padding follows the text and is added with the false flag, as in the other templates
		// here that end in padding.
		addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichAFPRecord(parent, this);
	}

}
