/*
 * Template for the EPM structured field. It uses the shared structured-field length, checks the
 * type ID against its own constant, lists a lazily added introducer followed by a page-map name
 * field and padding, and creates EPM records, whose afterRead closes the current page map.
 * INSTANCE holds a shared instance.
 */
package de.obvitix.lookup2.parsers.afp.line.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.BSF_PMNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class EPMTpl extends RichRecordTpl {

	public static final EPMTpl INSTANCE = new EPMTpl();

	public EPMTpl() {
		super("EPM", "End Page Map",
				Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);

		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory
				.createValue(13871563)));
	}

	@Override
	public void constitute() {
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		// EPM returns this same class from getNameFieldClass, so the two must stay in step.
		addElementTemplate(BSF_PMNameTpl.INSTANCE, false);
		addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new EPM(parent, this);
	}
}
