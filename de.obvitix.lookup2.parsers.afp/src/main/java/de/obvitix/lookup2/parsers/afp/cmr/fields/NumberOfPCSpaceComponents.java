/*
 * RichField subclass that adds no behaviour; it only gives this field its own type.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;

public class NumberOfPCSpaceComponents extends RichField {

	public NumberOfPCSpaceComponents(L2ParentElement parent, RichFieldTpl template) {
		super(parent, template);
	}
	
}
