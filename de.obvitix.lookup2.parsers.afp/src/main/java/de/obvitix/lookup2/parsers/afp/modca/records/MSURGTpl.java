/*
 * Describes one "MSU Repeating Group" of fixed size. It reads a suppression name, one placeholder
 * byte and a suppression id, and each parsed group is built as an MSURG for its label.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SUPNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SUPidTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class MSURGTpl extends RichRecordTpl {
	/**
	 * Must stay declared above INSTANCE: static fields initialise top-down, and INSTANCE's
	 * constructor reads LENGTH, which would still be null if the two were swapped.
	 */
	private static final FixedLengthTpl LENGTH = new FixedLengthTpl(10);
	public static final MSURGTpl INSTANCE = new MSURGTpl();

	public MSURGTpl() {
		super("MSU Repeating Group", null, Icons.REPETITION.getImage(), (L2RichLengthTpl) LENGTH);
	}

	public void constitute() {
		// RG Length is a fixed value of 10
		this.addElementTemplate(SUPNameTpl.INSTANCE);
		// A single byte between the name and the id is skipped as an unnamed placeholder.
		this.addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		this.addElementTemplate(SUPidTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		return new MSURG(parent, this);
	}

}
