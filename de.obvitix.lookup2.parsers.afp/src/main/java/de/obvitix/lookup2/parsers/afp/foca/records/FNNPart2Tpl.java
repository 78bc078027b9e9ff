/*
 * Second part of the font names structure. Its length is taken from the FontNameMapPart2Length
 * variable, which must already be set when this part is parsed. It holds only the repeating groups
 * container and builds a plain RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.foca.containers.FNNPart2RepeatingGroupsContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

/**
 * Font Names Part 2 Layout
 *
 */
public class FNNPart2Tpl extends RichRecordTpl {
	/**
	 * LENGTH must come before INSTANCE, or the INSTANCE constructor would pass a null length to
	 * super because static fields initialize in textual order.
	 */
	private static final LengthExpressionTpl LENGTH = new LengthExpressionTpl(new VariableExTpl("FontNameMapPart2Length"));
	public static final FNNPart2Tpl INSTANCE = new FNNPart2Tpl();
	
	public FNNPart2Tpl() {
		super("FNN Part 2", null, Icons.FOCA_SDF.getImage(), LENGTH);
	}
	
	
	public void constitute() {
		// The container is the only element, so it fills the whole length taken from the variable.
		addElementTemplate(FNNPart2RepeatingGroupsContainerTpl.INSTANCE, false);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
