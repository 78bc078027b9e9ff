/*
 * Declares a two-byte unsigned integer field labelled SymbID with no named value set, so the
 * parsed number appears as it is. INSTANCE is the shared template, and instantiate builds one
 * RichField per parent element.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * <p>(BrCodeTPT triplet)Bar code symbol ID</p>
 */
public class SymbIDTpl extends RichFieldTpl {

	public SymbIDTpl() {
		super("SymbID", "Bar code symbol ID", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

    public static final SymbIDTpl INSTANCE = new SymbIDTpl();
    
    public RichField instantiate(L2ParentElement parentElement)
    {
        return new RichField(parentElement, this);
    }
    
}
