/*
 * Describes the [96] CMR Tag Fidelity Triplet, checked against 150 (0x96). Its templates are
 * TIDTpl, StpCMRExTpl, a FIXLEN_1 placeholder, RepCMRExTpl and a closing FIXLEN_2 placeholder,
 * built as a Triplet.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.RepCMRExTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.StpCMRExTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T96Tpl extends RichRecordTpl {
	public static final T96Tpl INSTANCE = new T96Tpl();
	
	public T96Tpl() {
		super("[96]", "CMR Tag Fidelity Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
	
		addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(150)));
	}

	public void constitute() {
		addLazyElementTemplate(TIDTpl.INSTANCE);
		addElementTemplate(StpCMRExTpl.INSTANCE);
		// Here the FIXLEN_1 placeholder sits between the two named fields, StpCMRExTpl and
		// RepCMRExTpl, rather than straight after TIDTpl.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(RepCMRExTpl.INSTANCE);
		// The list ends with FIXLEN_2, so RepCMRExTpl is not the last template.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new Triplet(parent, this);
	}

}
