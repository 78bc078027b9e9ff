/*
 * Recognises the given-position line record by an order code of 193. It reads that code and passes
 * the rest to the hidden GLINEFieldsTpl body, taking its size from InnerLengthTpl.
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

public class GLINETpl extends RichRecordTpl {

	public static final GLINETpl INSTANCE = new GLINETpl();

	public GLINETpl() {
		super("GLINE", "Line at Given Position", Icons.GOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		// The template applies only when the order code field matches 193.
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(193)));
	}

	public void constitute() {
		// The order code is read before the body, which the check depends on.
		addElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(GLINEFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
