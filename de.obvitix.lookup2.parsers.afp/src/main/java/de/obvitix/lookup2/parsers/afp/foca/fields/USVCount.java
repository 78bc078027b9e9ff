/*
 * Field holding the number of Unicode scalar values. Once read, it stores four times that number
 * under the context key COUNT, so other elements can take the size in bytes from the context
 * instead of from this field.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.LongValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class USVCount extends RichField {

	private static final CdoLogger LOGGER = new CdoLogger(
			"Parser (AFP MO:DCA)");

	/**
	 * Context key written by afterRead; for a count of 3 it holds 12.
	 */
	public static final String COUNT = "UnicodeScalarValuesCount";

	public USVCount(L2ParentElement parentElement, RichFieldTpl template) {
		super(parentElement, template);
	}

	@Override
	public boolean afterRead() {
		boolean proceed = super.afterRead();
		// When the base read says not to proceed, COUNT is left unset.
		if (!proceed)
			return proceed;
		try {
			// each scalar value occupies four bytes
			setContextVariable(
					COUNT,
					ValueFactory
							.createValue(Long.valueOf(((LongValue) getValue()).asLong() * 4L)));
		} catch (L2Exception e) {
			// On failure the error is logged, the parent is marked ERROR and COUNT is set to 0, so
			// readers of the key still find a value; the proceed flag from the base read is
			// returned unchanged.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(),
					this, e.getLocalizedMessage(), e);
			getParent().setMarker(Marker.ERROR);
			setContextVariable(COUNT, ValueFactory.createValue(Integer.valueOf(0)));
		}
		return proceed;
	}

}
