/*
 * Field whose afterRead publishes two context variables when its value is positive: HAS_UCT_BYTES
 * set to true and UCT_LEN_VARIABLE set to the read value. Later parsing can read them by these
 * keys to learn how many further bytes follow.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.BooleanValue;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class CTLNGTH extends RichField {
	public static final String HAS_UCT_BYTES = "UCTHasFollowingBytes";
	public static final String UCT_LEN_VARIABLE = "UCTFollowingBytesCount";
	
	public static final L2RichValue<?> BOOLEAN_TRUE_VAL = new BooleanValue(Boolean.TRUE);
	public static final L2RichValue<?> BOOLEAN_FALSE_VAL = new BooleanValue(Boolean.FALSE);
	

	public CTLNGTH(L2ParentElement parentElement, RichFieldTpl template) {
		super(parentElement, template);
	}
	
	@Override
	public boolean afterRead() {
		final boolean proceed = super.afterRead();
		if(!proceed) {
			return proceed;
		}
		
		try {
			// For a value of 5, both variables are set and the count is 5. A value of 0 writes
			// neither variable here.
			if(getValue().asLong() > 0L) {
				// UCT has more following bytes to read
				setContextVariable(HAS_UCT_BYTES, BOOLEAN_TRUE_VAL);
				setContextVariable(UCT_LEN_VARIABLE, getValue());
			}
		} catch (L2Exception e) {
			// A failed read is logged and marks the parent ERROR, yet proceed is still returned,
			// so parsing goes on.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this, e.getLocalizedMessage(), e);
			getParent().setMarker(Marker.ERROR);
		}

		return proceed;
	}
	
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
}
