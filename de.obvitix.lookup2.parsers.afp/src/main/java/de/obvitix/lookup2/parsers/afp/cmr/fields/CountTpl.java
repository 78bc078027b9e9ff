/*
 * Defines the template for a 4-byte unsigned Count. instantiate creates a Count, whose afterRead
 * multiplies the raw number by the multiplier of the matched CMRFieldTypeTpl entry and may publish
 * the product.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class CountTpl extends RichFieldTpl {

	/**
	 * Built with a null name, so Count never sets a global context variable for this template and
	 * only keeps the product locally.
	 */
	public static final CountTpl FIX_DATA_LENGTH = new CountTpl(null);

	/**
	 * When not null, Count.afterRead stores the multiplied count as a global context variable
	 * under this name.
	 */
	private final String dataLengthName;

	public CountTpl(final String dataLengthName) {
		super("Count", null, FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
		this.dataLengthName = dataLengthName;
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new Count(parent, this);
	}

	/**
	 * @return the dataLengthName
	 */
	public String getDataLengthName() {
		return this.dataLengthName;
	}

}
