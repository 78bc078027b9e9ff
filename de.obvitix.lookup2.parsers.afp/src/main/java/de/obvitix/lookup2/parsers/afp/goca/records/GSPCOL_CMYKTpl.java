/*
 * Selects the CMYK form of "Set Process Color": length from InnerLengthTpl, an order code equal to
 * 0xB2 and a color space equal to 0x04, then the hidden GSPCOL_CMYKFieldsTpl body holding the
 * rest.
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

public class GSPCOL_CMYKTpl extends RichRecordTpl {
	
	public static final GSPCOL_CMYKTpl INSTANCE = new GSPCOL_CMYKTpl();
	
	public GSPCOL_CMYKTpl() {
		super("GSPCOL", "Set Process Color", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(0xB2)));
		// The order code alone cannot tell the variants apart, since the CIELAB, highlight and OCA
		// templates also check 0xB2; this value, against 0x08, 0x06 and 0x40 there, selects CMYK.
		addCheck(new CheckFieldMatch(3, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(0x04)));
	}
	
	public void constitute() {
		addElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(GSPCOL_CMYKFieldsTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
