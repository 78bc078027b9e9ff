/*
 * Length template for structured fields: it reads the length through SFLengthFieldTpl, passes true
 * to its base and creates an SFLength that does the style-aware slicing.
 */
package de.obvitix.lookup2.parsers.afp.lenghts;

import de.obvitix.lookup2.parsers.afp.modca.fields.SFLengthFieldTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLength;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLengthTpl;

public class SFLengthTpl extends LengthFieldLengthTpl {
	public static final LengthFieldLengthTpl INSTANCE = new SFLengthTpl(SFLengthFieldTpl.INSTANCE);

	public SFLengthTpl(RichFieldTpl lengthFieldTpl) {
		super(lengthFieldTpl, true);
	}

	/**
	 * Each owner gets its own SFLength, because that object keeps per-field state such as the
	 * style and the padding count.
	 */
	public LengthFieldLength instantiate(L2RichElement<?> owner) {
		return new SFLength(owner, this);
	}

	public boolean isLateBinding() {
		return true;
	}
}
