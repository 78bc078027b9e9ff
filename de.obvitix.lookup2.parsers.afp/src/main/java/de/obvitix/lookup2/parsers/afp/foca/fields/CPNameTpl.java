/*
 * Template for a code page name held in a fixed eight-byte field and decoded as text with
 * StringTextBeginEncoding. The shared INSTANCE serves as the template, and instantiate creates a
 * plain RichField for each occurrence under its parent.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextBeginEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * <strong><i>CPName</i></strong>: Code page name<br />
 * The name of a code page.
 * 
 */
public class CPNameTpl extends RichFieldTpl {

	/**
	 * Static instance of {@link CPNameTpl}
	 */
	public static final CPNameTpl INSTANCE = new CPNameTpl();

	/**
	 * Default constructor
	 */
	public CPNameTpl() {
		// FixedLengthTpl.LENGTH_8 makes every name take exactly eight bytes, however long the text
		// inside it is.
		super("CPName", "Coded page name", (L2RichLengthTpl) FixedLengthTpl.LENGTH_8, StringTextBeginEncoding.INSTANCE);
	}

	/**
	 * @see de.obvitix.lookup2.parsers.api.rich.L2RichTemplate#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement) .
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// A plain RichField is enough because this field adds no value set and no custom printing.
		return new RichField(parent, this);
	}

}
