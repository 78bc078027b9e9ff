/*
 * Template for an object identifier decoded by RawASN1OID over the length from RemainingLengthTpl,
 * with null as its second string. Each occurrence is a plain RichField, as with
 * ObjectCompactedOIDTpl.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.RawASN1OID;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class ObjectOIDTpl extends RichFieldTpl {

	public static final ObjectOIDTpl INSTANCE = new ObjectOIDTpl();

	public ObjectOIDTpl() {
		super("Object ID", null, RemainingLengthTpl.INSTANCE, RawASN1OID.INSTANCE);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
