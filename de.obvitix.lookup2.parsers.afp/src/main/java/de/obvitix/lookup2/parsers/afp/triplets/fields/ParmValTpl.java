/*
 * Template for the ParmVal field: it spans the remaining length and passes a null data type,
 * because ParmVal picks its type from the ParmSyn field when read.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class ParmValTpl extends AbstractRuntimeDataTypeTpl {

	public static final ParmValTpl INSTANCE = new ParmValTpl();

	public ParmValTpl() {
		super("ParmVal", "Parameter Value", RemainingLengthTpl.INSTANCE, null);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new ParmVal(parentElement, this);
	}
}
