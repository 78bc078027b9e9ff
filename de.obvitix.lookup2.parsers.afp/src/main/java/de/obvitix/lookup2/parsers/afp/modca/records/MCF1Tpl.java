/*
 * Record template for the Format 1 MCF structured field. After the type ID check, constitute lays
 * out the introducer, the MCF1RGLengthTpl field, the FIXLEN_3 placeholder and the container of
 * repeating groups. The group template, MCF1RGTpl, takes its length from the variable
 * MCF1RGLengthValue.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.MCF1RGContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MCF1RGLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class MCF1Tpl extends RichRecordTpl {

	public static final MCF1Tpl INSTANCE = new MCF1Tpl();

	public MCF1Tpl() {
		super("MCF", "Map Coded Font (Format 1)", Icons.SF.getImage(), SFLengthTpl.INSTANCE);

		// This is the same check as the other structured-field templates, with this template's own
		// integer.
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(13873546))));

	}

	@Override
	public void constitute() {
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);

		// Placed before the container, matching the field order of the record.
		addElementTemplate(MCF1RGLengthTpl.INSTANCE);

		addLazyElementTemplate(PlaceholderTpl.FIXLEN_3);

		addElementTemplate(MCF1RGContainerTpl.INSTANCE);

	}

	@Override
	public RichRecord instantiate(final L2ParentElement pParent) {
		return new RichAFPRecord(pParent, this);
	}

}
