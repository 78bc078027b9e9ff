/*
 * Defines the template for a fixed-length version field decoded as UTF-16 big endian text;
 * instantiate wraps it in a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class CMRVersionTpl extends RichFieldTpl {

	public static final CMRVersionTpl INSTANCE = new CMRVersionTpl();

	public CMRVersionTpl() {
		// The length is worked out once, at construction: (32 - 4) / 2 gives 14, boxed as an
		// Integer for FixedLengthTpl.
		super("CMRVersion", "Version", new FixedLengthTpl(Integer.valueOf((32 - 4) / 2)), StringText.UTF_16BE);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
