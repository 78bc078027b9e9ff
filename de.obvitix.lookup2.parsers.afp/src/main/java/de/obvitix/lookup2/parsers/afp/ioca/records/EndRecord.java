package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * Record that closes a structure; its afterRead always returns false.
 */
public class EndRecord extends RichRecord {

	public EndRecord(L2ParentElement parent, RichRecordTpl template) {
		super(parent, template);
	}

	/**
	 * Returning false here, unlike a plain RichRecord, is how the end records signal that the
	 * enclosing structure is closed.
	 */
	@Override
	public boolean afterRead() {
		return false;
	}

}
