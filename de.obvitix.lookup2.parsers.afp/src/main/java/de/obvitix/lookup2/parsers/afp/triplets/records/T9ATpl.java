/*
 * Describes the [9A] Image Resolution Triplet: after TIDTpl and a FIXLEN_2 placeholder come
 * XBaseTpl and YBaseTpl, then XResolTpl and YResolTpl, so the base pair precedes the resolution
 * pair. A CheckFieldMatch ties TIDTpl to 154, which is 0x9A, and instantiate returns a Triplet for
 * the given parent.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XBaseTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XResolTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.YBaseTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.YResolTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T9ATpl extends RichRecordTpl {
	public static final T9ATpl INSTANCE = new T9ATpl();
	
	public T9ATpl() {
		super("[9A]", "Image Resolution Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
		
		// 154 is 0x9A, the hex in the label.
		addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(154)));
	}

	public void constitute() {
		addLazyElementTemplate(TIDTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
		// X comes before Y in each pair; swapping two calls swaps the order of those templates in
		// the list.
		addElementTemplate(XBaseTpl.INSTANCE);
		addElementTemplate(YBaseTpl.INSTANCE);
		addElementTemplate(XResolTpl.INSTANCE);
		addElementTemplate(YResolTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new Triplet(parent, this);
	}

}
