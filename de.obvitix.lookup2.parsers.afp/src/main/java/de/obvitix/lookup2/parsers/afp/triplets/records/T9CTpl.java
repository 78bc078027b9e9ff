/*
 * Describes the [9C] Object Container Presentation Space Size Triplet. Its list has TIDTpl, a
 * FIXLEN_2 placeholder and PDFSizeTpl, then six templates added with false as a second argument:
 * XocBaseTpl, YocBaseTpl, XocUnitsTpl, YocUnitsTpl, XpsSizeTpl and YpsSizeTpl. A check binds
 * TIDTpl to 156 (0x9C), and instantiate yields a Triplet.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.PDFSizeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XocBaseTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XocUnitsTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XpsSizeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.YocBaseTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.YocUnitsTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.YpsSizeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T9CTpl extends RichRecordTpl {
	public static final T9CTpl INSTANCE = new T9CTpl();
	
	public T9CTpl() {
		super("[9C]", "Object Container Presentation Space Size Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

		// 156 is 0x9C, the hex in the label.
		addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(156)));
	}

	public void constitute() {
		addLazyElementTemplate(TIDTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
		addElementTemplate(PDFSizeTpl.INSTANCE);
		
		// From here every template is passed false, unlike PDFSizeTpl above; T8ETpl uses the same
		// flag only for its trailing container.
		addElementTemplate(XocBaseTpl.INSTANCE, false);
		addElementTemplate(YocBaseTpl.INSTANCE, false);
		addElementTemplate(XocUnitsTpl.INSTANCE, false);
		addElementTemplate(YocUnitsTpl.INSTANCE, false);
		addElementTemplate(XpsSizeTpl.INSTANCE, false);
		addElementTemplate(YpsSizeTpl.INSTANCE, false);
	}

	/**
	 * The new Triplet gets this template and the parent element passed in.
	 */
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new Triplet(parent, this);
	}

}
