/*
 * Describes the font index data field as a raw byte buffer that takes the remaining length, and
 * hides it from display.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBuffer;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class IndexDataTpl extends RichFieldTpl {
	
	//instance
	public static final IndexDataTpl INSTANCE = new IndexDataTpl();
	
	/**
	 * Its length comes from RemainingLengthTpl.INSTANCE rather than a fixed byte count, and its
	 * contents stay a RawBuffer with no decoding.
	 */
	public IndexDataTpl() {
		 super("IndexData", "Font index data", RemainingLengthTpl.INSTANCE, RawBuffer.INSTANCE );
		 setVisible(false); //hide this field
	}

	/**
	 * Returns a new RichField bound to this template for each parent.
	 */
	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new RichField(parentElement,this);
	}

}
