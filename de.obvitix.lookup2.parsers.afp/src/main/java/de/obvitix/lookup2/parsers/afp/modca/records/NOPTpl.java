/*
 * Describes the structured field labelled "NOP" ("No Operation"). It is sized by SFLengthTpl and
 * holds an introducer followed by one undefined-data field. Parsed records are NOP objects, whose
 * afterRead turns that data into a comment. The class also implements TraversableForMetadata,
 * unlike the other templates here.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.UndfDataTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class NOPTpl extends RichRecordTpl implements TraversableForMetadata {
	public static final NOPTpl INSTANCE = new NOPTpl();

	public NOPTpl() {
		super("NOP", "No Operation", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);

		// The same identifier check pattern as the sibling templates, with this template's own
		// fixed number.
		this.addCheck(
				new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(13889262)));
	}

	public void constitute() {
		this.addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		// NOP.afterRead finds this field with findDownTpl(UndfDataTpl.class), so swapping the
		// field template breaks the comment text.
		this.addElementTemplate(UndfDataTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		// Returns the NOP subclass rather than RichAFPRecord so the comment hook and custom label
		// run.
		return new NOP(parent, this);
	}

}
