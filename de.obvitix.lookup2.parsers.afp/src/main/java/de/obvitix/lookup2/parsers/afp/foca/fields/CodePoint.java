/*
 * Prints a code point, read as an unsigned value, as a hex literal. Its width comes from the
 * CPIRGLength context variable, the same variable that sets how many bytes CodePointTpl reads, so
 * the display always matches the parsed size. Any L2Exception during formatting is logged, marks
 * the parent with an error, and yields a placeholder instead of propagating.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Field <strong><i>CodePoint</i></strong>: Code point.<br />
 * The character identifier for a character.
 * 
 */
public class CodePoint extends RichField {

	/**
	 * Logger instance
	 */
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	/**
	 * Default constructor
	 * 
	 * @param parent
	 * @param template
	 */
	public CodePoint(final L2ParentElement parent, final RichFieldTpl template) {
		super(parent, template);
	}

	/**
	 * {@link CodePoint} is always returned in hex string format.
	 * 
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichField#printValue() .
	 */
	@Override
	public String printValue() {
		try {
			final L2RichValue<?> len = (L2RichValue<?>) getContextVariable("CPIRGLength");
			// The second argument is a byte count, just as CPIRGLen passes 1 for its one-byte
			// print. With CPIRGLength set to 2, the value is shown as two bytes between x' and '.
			return ValueHelper.longToHexString(getValue().asLong(), (int) len.asLong(), null, "x'", "'");
		} catch (final L2Exception e) {
			// Logs at fatal level, keyed by the hash code of the MTrimmedWindow in the context,
			// together with this field's id and the exception.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this,
					e.getLocalizedMessage(), e);
			// The error marker goes on the parent element, not on this field.
			getParent().setMarker(Marker.ERROR);
			// Returning a placeholder keeps printValue from throwing, so one bad value does not
			// stop the rest from printing.
			return "{Error}";
		}
	}

}
