/*
 * Defines the visible Set Custom Line Type order. Its length comes from InnerLengthTpl, the order
 * code is read first and checked against 0x20, and GSCLTFieldsTpl follows as the hidden body.
 * Records are plain RichRecord instances.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GSCLTTpl extends RichRecordTpl {
	public static final GSCLTTpl INSTANCE = new GSCLTTpl();

	public GSCLTTpl() {
		super("GSCLT", "Set Custom Line Type", Icons.GOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x20))));
	}

	public void constitute() {
		addElementTemplate(OrderCodeTpl.INSTANCE);
		// The body is referenced through its shared INSTANCE, so every GSCLT record uses the same
		// body template.
		addElementTemplate(GSCLTFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
