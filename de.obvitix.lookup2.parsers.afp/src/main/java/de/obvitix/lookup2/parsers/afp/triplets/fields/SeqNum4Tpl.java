/*
 * Template for a sequence number read through the LENGTH_4 length template and the UBIN datatype;
 * apart from that length it matches SeqNum1Tpl in id, label and the plain RichField that
 * instantiate returns.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class SeqNum4Tpl extends RichFieldTpl {

	public static final SeqNum4Tpl INSTANCE = new SeqNum4Tpl();

	public SeqNum4Tpl() {
		super("SeqNum", "Sequence number", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
