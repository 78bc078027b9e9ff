/*
 * Describes a two-byte lowercase height field read as a signed binary integer.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Lowercase height
 */
public class LcHeightTpl extends RichFieldTpl {
	
	//instance
	public static final LcHeightTpl INSTANCE = new LcHeightTpl();

    /**
     * Uses SBIN, so the two bytes are read as signed, unlike the unsigned width and weight fields.
     */
    public LcHeightTpl() {
        super("LcHeight", "Lowercase height", FixedLengthTpl.LENGTH_2, BinaryInteger.SBIN);
    }

    /**
     * Makes a fresh RichField per call, sharing this template.
     */
    @Override
    public RichField instantiate(final L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
}
