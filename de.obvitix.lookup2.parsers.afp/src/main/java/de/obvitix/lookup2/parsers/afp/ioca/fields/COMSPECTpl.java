/*
 * Template for a user-defined specification field that takes whatever bytes remain, as
 * RemainingLengthTpl gives, and keeps them as a raw blob without interpreting them; instantiate
 * gives each parent a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBlob;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class COMSPECTpl extends RichFieldTpl {

	public static final COMSPECTpl INSTANCE = new COMSPECTpl();

	public COMSPECTpl() {
		super("COMSPEC", "User-defined specification", RemainingLengthTpl.INSTANCE, RawBlob.INSTANCE);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}
}
