/*
 * Describes a one-byte unsigned binary SIZE field whose template carries a position, so one
 * template is built per component. instantiate creates a SIZE, which reads that position to label
 * its title.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class SIZETpl extends RichFieldTpl {

	public SIZETpl(int aPosition) {
		super("SIZE", "No. of bits for component ", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
		this.position = aPosition;
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		RichField entity = new SIZE(parent, this);
		return entity;
	}

	/**
	 * @return the position
	 */
	public int getPosition() {
		return this.position;
	}

	/**
	 * 1-based component index, fixed at construction and read by SIZE.getTitle.
	 */
	private final int position;

}
