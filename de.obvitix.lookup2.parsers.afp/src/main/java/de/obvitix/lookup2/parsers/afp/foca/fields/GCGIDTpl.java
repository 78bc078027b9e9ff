/*
 * Describes an eight-byte graphic character global ID field that is decoded as text rather than as
 * a number.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextBeginEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Unlike the integer fields here, its data type is StringTextBeginEncoding.INSTANCE.
 */
public class GCGIDTpl extends RichFieldTpl {
	
	//instance
	public static final GCGIDTpl INSTANCE = new GCGIDTpl();

	/**
	 * Fixed length of eight bytes; the bytes are handed to the string type to decode.
	 */
	public GCGIDTpl() {
        super("GCGID", "Graphic Character Global ID", FixedLengthTpl.LENGTH_8, StringTextBeginEncoding.INSTANCE);
    }

	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new RichField(parentElement,this);
	}
}
