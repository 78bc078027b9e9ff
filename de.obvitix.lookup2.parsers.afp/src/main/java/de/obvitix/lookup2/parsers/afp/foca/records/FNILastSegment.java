/*
 * Record class for the last font index segment: afterRead always returns false, and nothing else
 * is changed from RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class FNILastSegment extends RichRecord {

	public FNILastSegment(L2ParentElement parent, RichRecordTpl recordTemplate) {
		super(parent, recordTemplate);
	}

	@Override
	public boolean afterRead() {
		return false;
	}
}
