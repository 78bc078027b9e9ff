/*
 * Field object that prints its value as a two-byte hex code; if reading the value fails, it logs
 * the error, marks the parent with Marker.ERROR and prints {Error} instead.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class ExtendedFieldCode extends RichField {

	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	public ExtendedFieldCode(final L2ParentElement parent, final RichFieldTpl template) {
		super(parent, template);
	}

	@Override
	public String printValue() {
		try {
			// The 2 matches the two-byte length set in ExtendedFieldCodeTpl.
			return ValueHelper.longToHexString(getValue().asLong(), 2, null, "x'", "'");
		} catch (final L2Exception e) {
			// The hash code of the MTrimmedWindow context variable goes to the logger alongside
			// the field id and the exception.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			getParent().setMarker(Marker.ERROR);
		}
		return "{Error}";
	}
}
