/*
 * Field element that, once read, publishes its value in the context under the AMOUNT key. If the
 * base afterRead fails, publishing is skipped. If reading the value fails, the parent is marked as
 * an error without stopping the parse.
 */
package de.obvitix.lookup2.parsers.icc.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class TagCount extends RichField {

	/**
	 * Context key under which afterRead stores the count it read.
	 */
	public static final String AMOUNT = "ICCTagCountAmount";

	private static final CdoLogger LOGGER = new CdoLogger("ICC-Parser");

	public TagCount(final L2ParentElement parentElement, final RichFieldTpl template) {
		super(parentElement, template);
	}

	@Override
	public boolean afterRead() {
		final boolean proceed = super.afterRead();
		if (!proceed) {
			return proceed;
		}
		try {
			// Make the read tag count available to other elements via the context
			setContextVariable(AMOUNT, getValue());
		} catch (final L2Exception e) {
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			getParent().setMarker(Marker.ERROR);
		}
		// Returns true even after a caught exception, so reading continues past a broken count.
		return proceed;
	}

}
