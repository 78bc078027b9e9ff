/*
 * Selects the highlight form of "Set Process Color": length from InnerLengthTpl, order code 0xB2
 * and color space 0x06, then the hidden GSPCOL_HLGHTFieldsTpl body.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GSPCOL_HLGHTTpl extends RichRecordTpl {
	
	public static final GSPCOL_HLGHTTpl INSTANCE = new GSPCOL_HLGHTTpl();
	
	public GSPCOL_HLGHTTpl() {
		super("GSPCOL", "Set Process Color", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(0xB2)));
		// The color space is found in the body template registered second in constitute; keep 0x06
		// distinct from the 0x04, 0x08 and 0x40 used by the other variants so that only one of
		// them matches.
		addCheck(new CheckFieldMatch(3, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(0x06)));
	}
	
	public void constitute() {
		addElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(GSPCOL_HLGHTFieldsTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
