/*
 * Record for a Set Extended Text Color sequence in CIELab form. Its label appends the three color
 * values, read as doubles, to the inherited label.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.ColorValueCIELab;
import de.obvitix.lookup2.parsers.afp.ColorValueCIELabChromATpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCIELabChromBTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCIELabLumTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class SEC_CIELAB extends CSRecordContext {

	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	public SEC_CIELAB(final L2ParentElement parent, final RichRecordTpl tpl) {
		super(parent, tpl);
	}

	@Override
	public String getLabel() {
		// The luminance field is cast to ColorValueCIELab, while the two chroma fields are used
		// only as RichField. All three are read through getValue().asDouble().
		final ColorValueCIELab lum = (ColorValueCIELab)findDownTpl(ColorValueCIELabLumTpl.class);
		final RichField chromA = (RichField)findDownTpl(ColorValueCIELabChromATpl.class);
		final RichField chromB = (RichField)findDownTpl(ColorValueCIELabChromBTpl.class);

		try {
			// For example, this yields "inherited label: CIELab (50.0, -12.5, 30.0)". If a read
			// fails, the method logs the error, sets ERROR and returns the plain inherited label.
			return super.getLabel() + ": CIELab (" + lum.getValue().asDouble() + ", " + chromA.getValue().asDouble() + ", " + chromB.getValue().asDouble() + ")";
		} catch (final L2Exception e) {
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			setMarker(Marker.ERROR);
		}
		return super.getLabel();
	}

}
