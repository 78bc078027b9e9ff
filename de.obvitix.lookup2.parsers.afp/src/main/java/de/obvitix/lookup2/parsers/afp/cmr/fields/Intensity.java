/*
 * Field for a one-byte colour intensity: afterRead converts the parsed value into a raw count and
 * a fraction of 255, which printValue formats for display.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.text.NumberFormat;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class Intensity extends RichField {
	private final static CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
	
	private long content;
	private double intensity;

	public Intensity(L2ParentElement parentElement, RichFieldTpl template) {
		super(parentElement, template);
	}

	@Override
	public boolean afterRead() {
		boolean proceed = super.afterRead();
		if(!proceed) return proceed;
		try {
			this.content = getValue().asLong();
			this.intensity = getValue().asDouble() / 255.0D;
		} catch (L2Exception e) {
			LOGGER.fatal(
					getContextVariable(MTrimmedWindow.class).hashCode(), 
					getId(), this, 
					e.getLocalizedMessage(), e);
			// The parent is flagged on failure, yet true is still returned, so parsing goes on
			// with both fields unchanged.
			getParent().setMarker(Marker.ERROR);
		}
		return proceed;
	}
	
	@Override
	public String printValue() {
		NumberFormat nf = NumberFormat.getPercentInstance();
		nf.setMinimumFractionDigits(1);
		// For example, a raw 128 gives 128 / 255 ≈ 0.502, printed with at least one decimal as
		// about 50.2% (dec. 128 / 255).
		return nf.format(this.intensity) + " (dec. " + this.content + " / 255)";
	}
}
