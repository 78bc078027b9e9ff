/*
 * Defines the Page Count Control triplet template. The shared instance carries the common length
 * template and an ID check for 124 (0x7C). constitute registers the ID, PageNum2Tpl, a FIXLEN_1
 * placeholder, CountCtrTpl and CountFlgsTpl, and instantiate wraps each occurrence in a Triplet.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.CountCtrTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.CountFlgsTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.PageNum2Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * [7C] - Page Count Control triplet.
 */
public class T7CTpl extends RichRecordTpl {
	
	public static final T7CTpl INSTANCE = new T7CTpl();
	
	public T7CTpl() {
		super("[7C]", "Page Count Control Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
		addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(124)));
	}

	public void constitute() {
		addLazyElementTemplate(TIDTpl.INSTANCE);
		addElementTemplate(PageNum2Tpl.INSTANCE);
		// The FIXLEN_1 placeholder sits between PageNum2Tpl and CountCtrTpl, so CountCtrTpl and
		// CountFlgsTpl both come after it in the registered sequence.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(CountCtrTpl.INSTANCE);
		addElementTemplate(CountFlgsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parentElement) {
		// Each call yields a new Triplet bound to the given parent and to this template.
		return new Triplet(parentElement, this);
	}
}
