package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBlob;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Parser template for a parser element that represents the introductional portion of a MO:DCA structured field.
 */
public class SFIntroducerTpl extends RichFieldTpl {

	/** The singleton instance of this template. */
	public static final SFIntroducerTpl INSTANCE = new SFIntroducerTpl();
	
	/** Creates the template. */
	public SFIntroducerTpl() {
		// The introducer always spans exactly six bytes.
		super("Structured Field Introducer", null, FixedLengthTpl.LENGTH_6, RawBlob.INSTANCE);
		// Hidden because the introducer is shown through its structured field and not as a field
		// of its own.
		setVisible(false);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
