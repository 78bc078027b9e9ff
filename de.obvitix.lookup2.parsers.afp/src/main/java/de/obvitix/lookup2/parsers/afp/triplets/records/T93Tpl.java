/*
 * Describes the [93] Concatenate Bar Code Data Triplet: TIDTpl followed directly by CBCFlgsTpl,
 * SymbIDTpl and SegOrderTpl, with no placeholder between them, and a check tying TIDTpl to 147
 * (0x93).
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.CBCFlgsTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.SegOrderTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.SymbIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T93Tpl extends RichRecordTpl {
	public static final T93Tpl INSTANCE = new T93Tpl();
	
	public T93Tpl() {
		super("[93]", "Concatenate Bar Code Data Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
	
		// 147 is 0x93, the same hex as the label; changing only one of the two would break that
		// match.
		addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(147)));
	}

	public void constitute() {
		addLazyElementTemplate(TIDTpl.INSTANCE);
		addElementTemplate(CBCFlgsTpl.INSTANCE);
		addElementTemplate(SymbIDTpl.INSTANCE);
		addElementTemplate(SegOrderTpl.INSTANCE);
	}

	/**
	 * The Triplet receives this template and the parent, the only two inputs it is given here, as
	 * in every triplet template in this package.
	 */
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new Triplet(parent, this);
	}

}
