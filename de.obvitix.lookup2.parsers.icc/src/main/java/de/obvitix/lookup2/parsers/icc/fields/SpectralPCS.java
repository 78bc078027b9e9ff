/*
 * Field element whose printValue shows its content as quoted text followed by the hex form of the
 * same bytes. When the value holds no bytes, it shows "{Not used}" instead.
 */
package de.obvitix.lookup2.parsers.icc.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class SpectralPCS extends RichField {

	private static final CdoLogger LOGGER = new CdoLogger("ICC-Parser");

	public SpectralPCS(final L2ParentElement parentElement, final RichFieldTpl template) {
		super(parentElement, template);
	}

	public String printValue() {
		try {
			return (getValue().asArray().length == 0) ? "{Not used}" : "'" + getValue().toString() + "' - " + ValueHelper.bytesToHexString(getValue().asArray());
		} catch (final L2Exception e) {
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			getParent().setMarker(Marker.ERROR);
			return "";
		}
	}

}
