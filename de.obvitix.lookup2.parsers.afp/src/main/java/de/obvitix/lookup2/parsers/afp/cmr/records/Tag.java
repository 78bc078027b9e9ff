/*
 * Record context for CMR tags. It holds the shared twelve-byte length and the names of two
 * variables that tag templates refer to, and it labels each record with its id and title.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class Tag 
extends RichRecordContext {

	public static final FixedLengthTpl LENGTH_12 =
			new FixedLengthTpl(12);

	public static final String DATA_LEN_LT5 = 
			"CMRTagDataLengthIsLowerThan5Bytes";

	public static final String VALUE_OFFSET = 
			"CMRTagDataValueOffset";

	/**
	 * @param parent
	 * @param template
	 */
	public Tag(
			final L2ParentElement parent,
			final RichRecordTpl template) {
		
		super(parent, template);
	}

	@Override
	public String getLabel() {
		// Java string concatenation joins the two parts with one space and prints a null part as
		// the text null.
		return getId() + " " + getTitle();
	}
}
