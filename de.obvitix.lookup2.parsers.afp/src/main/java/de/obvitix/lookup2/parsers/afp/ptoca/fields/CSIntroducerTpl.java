package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Each control sequence is defined by a Control Sequence Introducer (CSI). The CSI is not shown to the user.
 */
public class CSIntroducerTpl extends RichFieldTpl {
	public static final CSIntroducerTpl INSTANCE = new CSIntroducerTpl();
	
	/**
	 * Two-byte unsigned field that is hidden from display, so it is read and consumed but not
	 * shown.
	 */
	public CSIntroducerTpl() {
		super("CSIntroducer", "Control Sequence Introducer", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
		setVisible(false);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
