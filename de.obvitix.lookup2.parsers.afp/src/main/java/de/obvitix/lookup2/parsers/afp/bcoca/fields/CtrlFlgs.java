package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;

public class CtrlFlgs extends RichField {
	public static final String EBCDIC_TO_ASCII_FLAG = "ConvertEBCDICDataToASCII";

	public CtrlFlgs(L2ParentElement parent, RichFieldTpl template) {
		super(parent, template);
	}

	@Override
	public boolean afterRead() {
		boolean result = super.afterRead();
		if (!result) return result;
		// Only the top two bits carry meaning here. An unmatched value gives a null entity and
		// sets nothing.
		Object entity = matchingEntity();
		if (entity == null) return result;
		switch ((CtrlFlgsTpl.ControlFlagsValues)entity) {
		case B00 :
		case B01 : {
			// B00 and B01 differ only in escape handling, and both disable ASCII translation.
			setContextVariable(EBCDIC_TO_ASCII_FLAG, false);
			break;
		}
		case B10 :
		case B11 : {
			setContextVariable(EBCDIC_TO_ASCII_FLAG, true);
			break;
		}
		}
		return result;
	}
}
