package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class XqrOrent extends RichField {
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)"); //$NON-NLS-1$

	public XqrOrent(L2ParentElement parent, RichFieldTpl template) {
		super(parent, template);
	}
	
	@Override
	public String printValue() {
		try {
			
			/*
			 * A value of X'FFFF' means that the X axis rotation defined
			 * in the object's OEG applies; that OEG is not evaluated here.
			 * Otherwise the upper nine bits hold the degrees and the
			 * following six bits the minutes.
			 */
			
			long value = getValue().asLong();
			// For example, 0x2D3C gives 0x2D00 >>> 7 = 90 degrees.
			long deg = (value & 0xFF80) >>> 7;
			// Bit 0 is dropped, so for 0x2D3C this gives 0x3C >>> 1 = 30 minutes, printed as "90°
			// 30'".
			long min = (value & 0x007E) >>> 1;
			// The X'FFFF' test comes after the split but wins, so the degrees and minutes it would
			// produce are never shown.
			return (value == 0xffff ? "Use object's OEG-defined X axis rotation" : (deg + "\u00B0 " + min + "'")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			
		} catch (L2Exception e) {
			
			// the logger is keyed by the hash code of the application window
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			// A read failure marks the parent as erroneous, and the text shows a placeholder
			// instead of throwing.
			getParent().setMarker(Marker.ERROR);
			return "{Error}";
			
		}
	}

}
