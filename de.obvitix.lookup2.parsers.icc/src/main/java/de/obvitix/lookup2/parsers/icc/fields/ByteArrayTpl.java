/*
 * Field template for a hidden block whose length comes from RemainingLengthTpl and whose bytes are
 * read with the RawBlob data type.
 */
package de.obvitix.lookup2.parsers.icc.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBlob;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class ByteArrayTpl extends RichFieldTpl {

	public static final ByteArrayTpl INSTANCE = new ByteArrayTpl();

	public ByteArrayTpl() {
		super(
			"Byte Array",
			null,
			RemainingLengthTpl.INSTANCE,
			RawBlob.INSTANCE
		);
		// Visibility is switched off right after construction, so every instance, INSTANCE
		// included, starts hidden.
		this.setVisible(false);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		// Each call creates a new RichField bound to the given parent and sharing this template.
		return new RichField(parent, this);
	}

}
