package de.obvitix.lookup2.parsers.afp.lenghts;

import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;

/**
 * Length of a run of bytes that is no structured field: it reaches up to the next position where a
 * record type can be determined again (see {@link de.obvitix.lookup2.parsers.afp.AFPParserModcaConfig#determineRecordType}).
 */
public class UnknownBytesLengthTpl implements L2RichLengthTpl<UnknownBytesLength> {

	/**
	 * One shared template serves every owner. Each instantiate call still builds a fresh
	 * UnknownBytesLength tied to that owner.
	 */
	public static final UnknownBytesLengthTpl INSTANCE = new UnknownBytesLengthTpl();

	@Override
	public UnknownBytesLength instantiate(L2RichElement<?> owner) {
		return new UnknownBytesLength(owner, this);
	}

	@Override
	public boolean isLateBinding() {
		return false;
	}
}
