/*
 * Field type shared by every data array variant; printValue shows a fixed placeholder rather than
 * the bytes, and MOContent finds the field by this class.
 */
package de.obvitix.lookup2.parsers.afp.moca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;

public class MODataArray extends RichField {

	public MODataArray(L2ParentElement parentElement, RichFieldTpl template) {
		super(parentElement, template);
	}

	@Override
	public String printValue() {
		return "{data array}";
	}
}
