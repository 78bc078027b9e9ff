/*
 * Creates the field object that XCSizeTpl.instantiate returns. It prints the reserved value 0xFFFF
 * as a reference to the IID default extent and every other value as a locale-formatted integer.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.text.NumberFormat;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class XCSize extends RichField {

	private static final CdoLogger LOGGER = new CdoLogger( "Parser (AFP MO:DCA)" );
	
	public XCSize( L2ParentElement parentElement_p, RichFieldTpl template_p ) {
		super( parentElement_p, template_p );
		
		// The value 65535 has the special meaning that the default cell extent
		// of the IID must be used.
	}
	
	@Override
	public String printValue() {
		
		try {
			// 0xFFFF equals 65535, the largest two-byte unsigned value. For example, 1440 prints
			// as "1,440" under an English default locale, while 65535 prints the marker text.
			return ( getValue().asLong() == 0xFFFF ) 
						? "{= IID default extent}" 
						: NumberFormat.getIntegerInstance().format( getValue().asLong() );
		} catch( L2Exception e_p ) {
			// should never come here
			LOGGER.fatal( getContextVariable( MTrimmedWindow.class ).hashCode(), getId(), this, e_p.getLocalizedMessage(), e_p );
			// After logging, the parent element is flagged so the failure shows there, and control
			// falls through to the "{Error}" text below.
			this.getParent().setMarker( Marker.ERROR );
		}

		return "{Error}";
	}	
}
