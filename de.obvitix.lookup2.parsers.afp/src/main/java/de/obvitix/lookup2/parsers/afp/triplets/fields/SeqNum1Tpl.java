/*
 * Template for a sequence number using the LENGTH_1 length template and UBIN; it shares the id
 * SeqNum and its label with SeqNum4Tpl, so the two templates differ only in their length template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class SeqNum1Tpl extends RichFieldTpl {

	public static final SeqNum1Tpl INSTANCE = new SeqNum1Tpl();

	public SeqNum1Tpl() {
		super("SeqNum", "Sequence number", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
