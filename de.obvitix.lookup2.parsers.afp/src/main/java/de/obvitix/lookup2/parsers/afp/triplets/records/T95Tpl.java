/*
 * Describes the [95] Rendering Intent Triplet: TIDTpl, a leading FIXLEN_2 placeholder, the four
 * templates IOCARITpl, OCRITpl, PTOCARITpl and GOCARITpl, and a trailing FIXLEN_2 placeholder. The
 * constructor binds TIDTpl to 149 (0x95) through a CheckFieldMatch, and instantiate yields a
 * Triplet.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.GOCARITpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.IOCARITpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.OCRITpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.PTOCARITpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T95Tpl extends RichRecordTpl {
	public static final T95Tpl INSTANCE = new T95Tpl();
	
	public T95Tpl() {
		super("[95]", "Rendering Intent Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
	
		// 149 equals 0x95, the label's hex.
		addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(149)));
	}

	public void constitute() {
		addLazyElementTemplate(TIDTpl.INSTANCE);
		// One FIXLEN_2 precedes the four fields; a second FIXLEN_2 closes the list.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
		addElementTemplate(IOCARITpl.INSTANCE);
		addElementTemplate(OCRITpl.INSTANCE);
		addElementTemplate(PTOCARITpl.INSTANCE);
		addElementTemplate(GOCARITpl.INSTANCE);
		// The trailing placeholder is the last template, so no named field follows the four
		// rendering intent fields.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new Triplet(parent, this);
	}

}
