/*
 * A field object for tone transfer curve data whose printValue returns the fixed text "{data
 * array}" in place of the bytes it holds.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;

public class ToneTransferCurveData extends RichField{
	
	public ToneTransferCurveData(L2ParentElement parer, RichFieldTpl tpl) {
		super(parer, tpl);
	}

	@Override
	public String printValue() {
		return "{data array}";
	}
}
