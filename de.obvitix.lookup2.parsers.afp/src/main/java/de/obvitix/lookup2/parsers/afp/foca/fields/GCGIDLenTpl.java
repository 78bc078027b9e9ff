/*
 * Describes a two-byte unsigned integer field holding a graphic character ID length, with no value
 * set or custom printing.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Graphics character ID length
 */
public class GCGIDLenTpl extends RichFieldTpl {
	
	//instance
	public static final GCGIDLenTpl INSTANCE = new GCGIDLenTpl();

    /**
     * Fixed length of two bytes, read as an unsigned binary integer.
     */
    public GCGIDLenTpl() {
        super("GCGIDLen", "Graphic charcter ID length", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

	/**
	 * Each call yields a new RichField tied to this template and the given parent.
	 */
	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new RichField(parentElement,this);
	}
}
