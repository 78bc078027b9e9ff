/*
 * Formats a two-byte field for display. The two reserved byte patterns become text, and every
 * other value goes to the inherited formatter; a read error is logged and flags the parent
 * element.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.util.Arrays;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class WeNe extends RichField {
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)"); //$NON-NLS-1$
	
	public WeNe(L2ParentElement parent, RichFieldTpl template) {
		super(parent, template);
	}

	/**
	 * The raw bytes are compared before any numeric decoding, so the reserved patterns never reach
	 * the data type. Arrays.equals also compares lengths, so a chunk that is not exactly two bytes
	 * long matches neither pattern and falls through to super.printValue().
	 */
	@Override
	public String printValue() {
		try {
			
			/*
			 * Special values:
			 * - 0x0000 = Not specified
			 * - 0xFFFF = Default
			 */
			if (Arrays.equals(getChunk().getBytes(), new byte[2]))
				return "Not specified"; //$NON-NLS-1$
			if (Arrays.equals(getChunk().getBytes(), new byte[] {(byte) 0xFF, (byte) 0xFF}))
				return "Default"; //$NON-NLS-1$
			return super.printValue();
			
		} catch (L2Exception e) {
			
			// the logger is keyed by the hash code of the application window
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			// Marking the parent makes the error visible on the enclosing element, and the
			// "{Error}" placeholder keeps the display going instead of passing the exception on.
			getParent().setMarker(Marker.ERROR);
			return "{Error}";
			
		}
	}

}
