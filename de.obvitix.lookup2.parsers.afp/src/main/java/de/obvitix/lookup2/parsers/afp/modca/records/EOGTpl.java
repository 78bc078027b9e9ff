/*
 * Describes the EOG structured field to the rich parser: its label, caption, icon, length template
 * and type-ID check. constitute lists its elements in reading order, and instantiate builds the
 * EOG record. It declares no triplet container, only an introducer, a name and padding. A shared
 * INSTANCE is created when the class loads.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_OEGNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * 
 * The template.
 *
 */
public class EOGTpl extends RichRecordTpl {

	/**
	 * The singleton
	 */
	static public final EOGTpl INSTANCE = new EOGTpl();

	/**
	 * Create a new template.
	 */
	public EOGTpl() {
		super("EOG", "End Object Environment Group", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);

		// The check compares the SFTypeIDTpl value with this integer. The arguments are passed
		// through as written.
		CheckSFIDMatch typeCheck = new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(13871559)));
		addCheck(typeCheck);
	}

	/**
	 * @see RichRecordTpl#constitute()
	 */
	public void constitute() {
		// The introducer is added lazily before the name and padding templates, and the last two
		// are each added with false.
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		addElementTemplate(BSF_OEGNameTpl.INSTANCE, false);
		addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}

	/**
	 * @see RichRecordTpl#instantiate(L2ParentElement)
	 */
	public RichRecord instantiate(L2ParentElement aParentElement) {
		// Records from this template are EOG instances, which get their name through
		// BSF_OEGNameTpl.
		return new EOG(aParentElement, this);
	}
}
