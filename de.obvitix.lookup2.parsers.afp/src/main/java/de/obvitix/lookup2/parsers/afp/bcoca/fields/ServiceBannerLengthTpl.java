/*
 * Defines the SBLen field template: a fixed LENGTH_1 unsigned binary (UBIN) integer with no
 * description, whose shared INSTANCE supplies the length for the Banner string template.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ServiceBannerLengthTpl extends RichFieldTpl {

	public static final ServiceBannerLengthTpl INSTANCE = new ServiceBannerLengthTpl();
	
	public ServiceBannerLengthTpl() {
		super("SBLen", null, FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	/**
	 * Each call creates a new plain RichField bound to the given parent and this template; nothing
	 * is cached.
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
