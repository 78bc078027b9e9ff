/*
 * Describes the "Object ID" field with no description, decoded by the RawASN1OID.CMR_OID data
 * type. Its length comes from RemainingLengthTpl. instantiate creates a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.RawASN1OID;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class OIDTpl extends RichFieldTpl {

	public static final OIDTpl INSTANCE = new OIDTpl();
	
	public OIDTpl() {
		super(
			  "Object ID"
			, null
			, RemainingLengthTpl.INSTANCE
			, RawASN1OID.CMR_OID
		);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
