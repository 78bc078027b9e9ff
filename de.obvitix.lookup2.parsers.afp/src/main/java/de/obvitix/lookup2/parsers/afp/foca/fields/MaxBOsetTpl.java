/*
 * Describes a two-byte maximum baseline offset field read as a signed binary integer.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Max baseline offset
 */
public class MaxBOsetTpl extends RichFieldTpl {
	
	//instance
	public static final MaxBOsetTpl INSTANCE= new MaxBOsetTpl();

    /**
     * Uses SBIN, so it can hold negative values, unlike the unsigned baseline extent field.
     */
    public MaxBOsetTpl() {
        super("MaxBOset", "Maximum baseline offset", FixedLengthTpl.LENGTH_2, BinaryInteger.SBIN);
    }

    /**
     * Each call builds a new RichField under the given parent that uses this template.
     */
    @Override
    public RichField instantiate(final L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
}
