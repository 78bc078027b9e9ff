/*
 * Describes the FNM structured field, whose length comes from SFLengthTpl. It matches when the SF
 * type ID is 0xD3A289, then reads a lazily added introducer followed by the
 * FNMRepeatingGroupsContainerTpl container. Records are built as RichAFPRecord. Unlike the FNG and
 * FNI layouts, it does not override isEditable.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.foca.containers.FNMRepeatingGroupsContainerTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Font Patterns Map Layout
 *
 */
public class FNMTpl extends RichRecordTpl {
	public static final FNMTpl INSTANCE = new FNMTpl();

	public FNMTpl() {
		super("FNM", "Font Patterns Map", Icons.SF.getImage(), SFLengthTpl.INSTANCE);

		// The check compares the SFTypeIDTpl field with 0xD3A289; any other type ID fails it.
		addCheck(new CheckSFIDMatch(
				2,
				SFTypeIDTpl.INSTANCE,
				ValueFactory.createValue(0xD3A289))
		);
	}

	public void constitute() {
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		// The container follows the introducer and holds the rest of the structured field's
		// content.
		addElementTemplate(FNMRepeatingGroupsContainerTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichAFPRecord(parent, this);
	}
}
