/*
 * Layout for one font pattern map repeating group. It has a fixed length of 8 holding CharBoxWd,
 * CharBoxHt and PatDOset in that order. Groups are built as FNMRG, so each is labelled by its
 * position.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.foca.fields.CharBoxHtTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.CharBoxWdTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.PatDOsetTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * FontPatterns Map Record Group Layout
 *
 */
public class FNMRGTpl extends RichRecordTpl {
	public static final FNMRGTpl INSTANCE = new FNMRGTpl();

	public FNMRGTpl() {
		// LENGTH_8 fixes the group size, so consecutive groups start 8 apart whatever the fields
		// read.
		super("FNM Repeating Group", null, Icons.REPETITION.getImage(), FixedLengthTpl.LENGTH_8);
	}

	public void constitute() {
		// Order matters: each field is read after the one before it within the 8.
		addElementTemplate(CharBoxWdTpl.INSTANCE);
		addElementTemplate(CharBoxHtTpl.INSTANCE);
		addElementTemplate(PatDOsetTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new FNMRG(parent, this);
	}
}
