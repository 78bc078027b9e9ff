/*
 * Layout for one repeating group of the font index. Its length is read from the
 * FontIndexRepeatingGroupLength variable, which must be set before the group is parsed. The GCGID
 * field comes first, then a run of metric fields with two FIXLEN_2 placeholders between them.
 * Groups are built as FNIRG, so each one is labelled by its GCGID value.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.ASpaceTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.AscendHtTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.BSpaceTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.BaseOsetTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.CSpaceTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.CharIncTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.DescendDpTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.FNMCntTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.GCGIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

/**
 * Font Index Record Group Layout
 *
 */
public class FNIRGTpl extends RichRecordTpl {
	/**
	 * LENGTH must be declared before INSTANCE: static fields initialize in textual order, so
	 * swapping them would pass a null length to super when INSTANCE is built.
	 */
	private static final LengthExpressionTpl LENGTH = new LengthExpressionTpl(new VariableExTpl("FontIndexRepeatingGroupLength"));
	public static final FNIRGTpl INSTANCE = new FNIRGTpl();
	
	public FNIRGTpl() {
		super("FNI Repeating Group", null, Icons.REPETITION.getImage(), LENGTH);
	}
	
	
	public void constitute() {
		// GCGID stays first because FNIRG looks it up to build the group's label.
		addElementTemplate(GCGIDTpl.INSTANCE);
		addElementTemplate(CharIncTpl.INSTANCE);
		addElementTemplate(AscendHtTpl.INSTANCE, false);
		addElementTemplate(DescendDpTpl.INSTANCE, false);
		// The placeholders sit between named fields, so the fields after each one start behind it;
		// removing or moving one changes where later fields are read.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
		addElementTemplate(FNMCntTpl.INSTANCE, false);
		addElementTemplate(ASpaceTpl.INSTANCE, false);
		addElementTemplate(BSpaceTpl.INSTANCE, false);
		addElementTemplate(CSpaceTpl.INSTANCE, false);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
		addElementTemplate(BaseOsetTpl.INSTANCE, false);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new FNIRG(parent, this);
	}
}
