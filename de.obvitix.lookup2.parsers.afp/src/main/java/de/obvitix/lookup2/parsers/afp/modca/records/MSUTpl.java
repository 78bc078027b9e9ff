/*
 * Describes the structured field labelled "MSU" ("Map Suppression"). It holds an introducer, a
 * container of fixed-size suppression groups and trailing padding bytes. It is sized by
 * SFLengthTpl, carries its own identifier check and is parsed into a plain RichAFPRecord.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.MSURGContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class MSUTpl extends RichRecordTpl {
	public static final MSUTpl INSTANCE = new MSUTpl();

	public MSUTpl() {
		super("MSU", "Map Suppression", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);

		// The same identifier check pattern as the sibling templates, with this template's fixed
		// number.
		this.addCheck(
				new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(13872106)));
	}

	public void constitute() {
		this.addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		// Each group inside is laid out by MSURGTpl with a fixed length of 10.
		this.addElementTemplate(MSURGContainerTpl.INSTANCE);
		// Padding comes last and is registered with a false flag that the other elements here do
		// not pass.
		this.addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		return new RichAFPRecord(parent, this);
	}

}
