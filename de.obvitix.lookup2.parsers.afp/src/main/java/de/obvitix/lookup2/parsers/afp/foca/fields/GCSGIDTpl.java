/*
 * Describes a two-byte unsigned integer field holding a graphics character set global identifier,
 * shown as a plain number.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Graphics Character Set Global Identifier
 */
public class GCSGIDTpl extends RichFieldTpl {
	
	//instance
	public static final GCSGIDTpl INSTANCE = new GCSGIDTpl();

    /**
     * Two fixed bytes read as an unsigned binary integer; no enum of known values is attached.
     */
    public GCSGIDTpl() {
        super("GCSGID", "Graphics Character Set Global Identifier", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

	/**
	 * Creates a separate RichField per call under the given parent.
	 */
	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new RichField(parentElement,this);
	}
}
