/*
 * Template for a one-byte unsigned binary security level field, shared through INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class SecLevelTpl extends RichFieldTpl {
	
	public static final SecLevelTpl INSTANCE = new SecLevelTpl();
	
	public SecLevelTpl() {
		// One unsigned byte holds values from 0 to 255.
		super("SecLevel", "Security level", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		// Each occurrence is a plain RichField.
		return new RichField(parent, this);
	}
	
}
