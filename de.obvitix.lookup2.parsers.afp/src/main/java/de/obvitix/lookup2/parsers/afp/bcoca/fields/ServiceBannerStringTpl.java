/*
 * Defines the Banner field template, a UTF-16BE text whose length is not fixed but taken from the
 * SBLen field template through a LengthFieldLengthTpl.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLengthTpl;

public class ServiceBannerStringTpl extends RichFieldTpl {

	public static final ServiceBannerStringTpl INSTANCE = new ServiceBannerStringTpl();
	
	public ServiceBannerStringTpl() {
		// Reading ServiceBannerLengthTpl.INSTANCE here makes that class initialise first, so the
		// length template passed in is already built.
		super("Banner", "USPS Service Banner String", 
				new LengthFieldLengthTpl(ServiceBannerLengthTpl.INSTANCE, false),
				StringText.UTF_16BE);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
