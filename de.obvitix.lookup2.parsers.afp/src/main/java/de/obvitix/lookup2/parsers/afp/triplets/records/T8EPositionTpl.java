/*
 * Template for one repeated position entry: a fixed LENGTH_2 record holding a single
 * UP3iFinOpPositionTpl field. It is built as a T8EPosition, so each entry is labelled by its
 * ordinal.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.fields.UP3iFinOpPositionTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class T8EPositionTpl extends RichRecordTpl {
	public static final T8EPositionTpl INSTANCE = new T8EPositionTpl();
	
	public T8EPositionTpl() {
		// No description text and no value check are set, unlike the triplet templates here, and
		// the REPETITION icon is used.
		super("T.8E Position", null, Icons.REPETITION.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_2);
	}

	public void constitute() {
		addElementTemplate(UP3iFinOpPositionTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new T8EPosition(parent, this);
	}

}
