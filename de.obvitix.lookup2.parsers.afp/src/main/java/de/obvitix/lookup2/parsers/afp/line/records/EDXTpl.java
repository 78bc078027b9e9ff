/*
 * Describes how an EDX structured field is recognised and laid out. The constructor names it, uses
 * the shared structured-field length template and adds a check of the type ID field against a
 * fixed constant. constitute lists its children in order, and instantiate creates an EDX record
 * bound to this template. INSTANCE holds one shared instance.
 */
package de.obvitix.lookup2.parsers.afp.line.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.BSF_DMXNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class EDXTpl extends RichRecordTpl {

	public static final EDXTpl INSTANCE = new EDXTpl();

	public EDXTpl() {
		super("EDX", "End Data Map Transmission Subcase",
				Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);

		// Only this constant and the child list differ between this template and the other
		// templates in this package that are built the same way.
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory
				.createValue(13871587)));
	}

	@Override
	public void constitute() {
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		addElementTemplate(BSF_DMXNameTpl.INSTANCE, false);
		addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new EDX(parent, this);
	}
}
