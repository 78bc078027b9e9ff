package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * A position field printed as a signed number with grouping separators.
 */
public class IPos extends RichField {

	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	private static final DecimalFormat DF;

	static {
		// Uses the default locale, so the grouping separator depends on that locale.
		DF = (DecimalFormat)NumberFormat.getIntegerInstance();
		// Positive values carry a plus sign and grouping, so 1234 prints as +1,234. Zero prints as
		// +0, and -5 prints as -5.
		DF.applyPattern("+#,##0;-#");
	}

	/**
	 * Constructor.
	 * 
	 * @param parent a parent element, must not be <b>null</b>
	 * @param template the template needed to instantiate this object
	 */
	public IPos(final L2ParentElement parent, final RichFieldTpl template) {
		super(parent, template);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichField#printValue()
	 */
	@Override
	public String printValue() {
		try {
			// The single DecimalFormat is shared by all instances; DecimalFormat is not
			// thread-safe.
			return DF.format(getValue().asLong());
		} catch (L2Exception e) {
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			getParent().setMarker(Marker.ERROR);
			return "{Error}";
		}
	}

	/**
	 * Returns the signed number format used to print the value.
	 */
	public NumberFormat getPrintValueNumberFormat() {
		return DF;
	}

}
