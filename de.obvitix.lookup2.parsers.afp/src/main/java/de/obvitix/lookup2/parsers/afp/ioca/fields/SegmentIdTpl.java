/*
 * Describes a four-byte unsigned binary field reported under the name 'Name', with the description
 * 'Segment ID'. Each parsed occurrence is a plain RichField bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class SegmentIdTpl extends RichFieldTpl {

	public static final SegmentIdTpl INSTANCE = new SegmentIdTpl();

	public SegmentIdTpl() {
		super("Name", "Segment ID", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		RichField entity = new RichField(parent, this);
		return entity;
	}
}
