/*
 * Defines a one-byte unsigned field labelled "Keyword ID" with a null description and no value
 * set, so its byte is shown as a plain number. INSTANCE is shared, and instantiate builds a
 * RichField per parent element.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class T71KeywordIDTpl extends RichFieldTpl {
	
	public T71KeywordIDTpl() {
		super("Keyword ID", null, FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	public static final T71KeywordIDTpl INSTANCE = new T71KeywordIDTpl();
	
	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
    
}
