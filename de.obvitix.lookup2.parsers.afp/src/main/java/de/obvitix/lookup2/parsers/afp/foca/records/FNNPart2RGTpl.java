/*
 * Layout for one font names repeating group. It has a fixed length of 12 holding a GCGID field
 * followed by PatDOset. Groups are built as FNNPart2RG, so each is labelled by that GCGID.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.foca.fields.GCGIDTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.PatDOsetTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Font Names Part 2 Record Group Layout
 *
 */
public class FNNPart2RGTpl extends RichRecordTpl {
	/**
	 * Declared before INSTANCE because static fields initialize in textual order; if swapped, the
	 * constructor would receive a null length.
	 */
	private static final FixedLengthTpl LENGTH_12 = new FixedLengthTpl(ValueFactory.createValue(12));
	public static final FNNPart2RGTpl INSTANCE = new FNNPart2RGTpl();
	
	public FNNPart2RGTpl() {
		super("FNN Repeating Group", null, Icons.REPETITION.getImage(), LENGTH_12);
	}
	
	
	public void constitute() {
		// GCGID comes first; FNNPart2RG searches for it to build the label.
		addElementTemplate(GCGIDTpl.INSTANCE);
		addElementTemplate(PatDOsetTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new FNNPart2RG(parent, this);
	}
}
