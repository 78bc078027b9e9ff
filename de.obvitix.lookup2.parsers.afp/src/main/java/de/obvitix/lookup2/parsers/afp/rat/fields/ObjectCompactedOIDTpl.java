/*
 * Template for a compacted object identifier decoded by RawASN1OID over the length given by
 * RemainingLengthTpl, with null as its second string. It differs from ObjectOIDTpl only in its
 * name.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.RawASN1OID;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class ObjectCompactedOIDTpl extends RichFieldTpl {

	public static final ObjectCompactedOIDTpl INSTANCE = new ObjectCompactedOIDTpl();

	public ObjectCompactedOIDTpl() {
		super("Compacted Object ID", null, RemainingLengthTpl.INSTANCE, RawASN1OID.INSTANCE);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
