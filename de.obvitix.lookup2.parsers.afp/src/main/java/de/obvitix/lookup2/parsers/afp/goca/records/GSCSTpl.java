/*
 * Defines the Set Character Set order as a record of fixed length LENGTH_2, holding a lazily
 * registered order code checked against 0x38 and a GSCSLCID field. Unlike the other fixed-length
 * orders it instantiates GSCS, whose afterRead uses that LCID field to pick the user data encoding
 * from the font mappings.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCSLCIDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GSCSTpl extends RichRecordTpl {
	public static final GSCSTpl INSTANCE = new GSCSTpl();

	public GSCSTpl() {
		super("GSCS", "Set Character Set", Icons.GOCA_SDF.getImage(), FixedLengthTpl.LENGTH_2);
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x38))));
	}

	public void constitute() {
		addLazyElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(GSCSLCIDTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new GSCS(parent, this);
	}
}
