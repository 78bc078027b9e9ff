/*
 * Describes the Graphic Pairs ID field as a template with the LENGTH_2 fixed length and UBIN type.
 * It has no value set of its own and creates a plain RichField for each parent element.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class GraphIdTpl extends RichFieldTpl {
	public static final GraphIdTpl INSTANCE = new GraphIdTpl();
	
	public GraphIdTpl() {
		super("GraphId", "Graphic Pairs ID", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
