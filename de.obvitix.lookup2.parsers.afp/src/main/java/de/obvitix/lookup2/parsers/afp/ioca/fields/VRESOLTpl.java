/*
 * Field template labelled as vertical resolution per unit base, read with the LENGTH_2 fixed
 * length as UBIN. Record templates add the shared INSTANCE. Each instantiate call returns a new
 * RichField tied to the given parent and to this template.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * The Class VRESOLTpl.
 */
public class VRESOLTpl extends RichFieldTpl {
	
	/** The Constant INSTANCE. */
	public static final VRESOLTpl INSTANCE = new VRESOLTpl();

	/**
	 * Instantiates a new vRESOL tpl.
	 */
	public VRESOLTpl() {
		super("VRESOL", "Vertical resolution per unit base", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}
}
