/*
 * Describes the outer, hidden record of an ICC profile, made of the header, the tag table and the
 * tag data area in that order. Its extent is not fixed: it comes from the value read through
 * `ICCLengthFieldTpl` and is wrapped in a `LengthFieldLengthTpl`.
 */
package de.obvitix.lookup2.parsers.icc.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.icc.Icons;
import de.obvitix.lookup2.parsers.icc.fields.ICCLengthFieldTpl;
import de.obvitix.lookup2.parsers.icc.targets.ICCDataTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLengthTpl;

public class ICCStructureTpl extends RichRecordTpl {

	public final static ICCStructureTpl INSTANCE = new ICCStructureTpl();

	public ICCStructureTpl() {
		super("Structure", null, Icons.TAG.getImage(), new LengthFieldLengthTpl(ICCLengthFieldTpl.INSTANCE, true));
		// The record is hidden, so it is not shown as a node of its own.
		setVisible(false);
	}

	/**
	 * The header must come first and the tag table before the data area.
	 */
	public void constitute() {
		addElementTemplate(ICCHeaderTpl.INSTANCE);
		addElementTemplate(ICCTagsTpl.INSTANCE);
		addElementTemplate(ICCDataTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new RichRecord(parentElement, this);
	}

}
