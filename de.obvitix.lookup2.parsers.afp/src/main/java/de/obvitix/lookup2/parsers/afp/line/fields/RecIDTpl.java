/*
 * Defines RecID, a text field of a fixed 10 bytes decoded with StringTextAutoEncoding, as a shared
 * template whose instantiate builds one plain RichField per parsed occurrence.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextAutoEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class RecIDTpl extends RichFieldTpl {
	
	public static final RecIDTpl INSTANCE = new RecIDTpl();
	
	public RecIDTpl() {
		// The length comes from a new FixedLengthTpl(10) rather than one of the shared LENGTH_
		// constants the other templates use.
		super("RecID", "Record Identifier", new FixedLengthTpl(10), StringTextAutoEncoding.INSTANCE);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
