/*
 * Record for End Segment orders. Its afterRead returns false without calling super.afterRead, so
 * the base post-read processing never runs for it.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class ENDSEG extends RichRecord {

	public ENDSEG(L2ParentElement parent, RichRecordTpl tpl) {
		super(parent, tpl);
	}

	@Override
	public boolean afterRead() {
		return false;	
	}
}
