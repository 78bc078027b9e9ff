/*
 * Record for End Image; only afterRead is overridden, returning false in every case, while
 * construction and all other behaviour come from RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GEIMG extends RichRecord {

	public GEIMG(L2ParentElement parent, RichRecordTpl tpl) {
		super(parent, tpl);
	}

	@Override
	public boolean afterRead() {
		return false;
	}
}
