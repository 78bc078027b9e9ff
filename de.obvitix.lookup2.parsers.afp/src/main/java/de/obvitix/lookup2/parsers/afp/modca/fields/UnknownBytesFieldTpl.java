package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBlob;

/**
 * Template for an unknown piece of raw data which normally will not
 * be a real field but is a piece of data that occurs after
 * a field of a structured field which has swallowed already all the
 * bytes available. Fields of this template are not visible.
 */
public class UnknownBytesFieldTpl extends RichFieldTpl {

	/**
	 * The length template comes from the caller, since the amount of trailing data is only known
	 * where this is used.
	 */
	public UnknownBytesFieldTpl( L2RichLengthTpl<?> length_p) {
		super( "Unknown Bytes", null, length_p, RawBlob.INSTANCE );
		// Hidden so that the leftover bytes do not appear as a field of their own.
		setVisible( false );
	}

	@Override
	public RichField instantiate( L2ParentElement parentElement_p ) {
		return new RichField( parentElement_p, this );
	}
}
