/*
 * Defines the Metric Adjustment triplet template. The shared instance checks that the ID field is
 * 121 (0x79). constitute registers the ID through addLazyElementTemplate and then seven field
 * templates through addElementTemplate, and instantiate wraps each parsed occurrence in a Triplet
 * bound to its parent.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.HBaseAdjTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.HUniIncTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.UnitBaseTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.VBaseAdjTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.VUniIncTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XUPUBTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.YUPUBTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * [79] - Metric Adjustment triplet.
 */
public class T79Tpl extends RichRecordTpl {
	
	public static final T79Tpl INSTANCE = new T79Tpl();
	
	public T79Tpl() {
		super("[79]", "Metric Adjustment Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
		// 121 is 0x79, the same code as the label.
		addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(121)));
	}

	public void constitute() {
		addLazyElementTemplate(TIDTpl.INSTANCE);
		// The seven fields follow one another directly with no PlaceholderTpl entry, so their
		// registration order alone fixes their sequence, and inserting a placeholder would move
		// every later one.
		addElementTemplate(UnitBaseTpl.INSTANCE);
		addElementTemplate(XUPUBTpl.INSTANCE);
		addElementTemplate(YUPUBTpl.INSTANCE);
		addElementTemplate(HUniIncTpl.INSTANCE);
		addElementTemplate(VUniIncTpl.INSTANCE);
		addElementTemplate(HBaseAdjTpl.INSTANCE);
		addElementTemplate(VBaseAdjTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parentElement) {
		return new Triplet(parentElement, this);
	}
}
