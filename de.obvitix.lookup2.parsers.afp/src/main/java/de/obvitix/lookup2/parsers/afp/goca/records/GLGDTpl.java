/*
 * Recognises the linear gradient record by an extended order code of 65244. It reads that code and
 * then the hidden GLGDFieldsTpl body, producing a RichRecordContext whose length is taken from
 * InnerLengthTpl.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.ExtendedOrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GLGDTpl extends RichRecordTpl {

	public static final GLGDTpl INSTANCE = new GLGDTpl();

	public GLGDTpl() {
		super("GLGD", "Linear Gradient", Icons.GOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		// The check targets ExtendedOrderCodeTpl, not OrderCodeTpl, so the match is made against
		// the extended code field.
		addCheck(new CheckFieldMatch(ExtendedOrderCodeTpl.INSTANCE, ValueFactory.createValue(65244)));
	}

	public void constitute() {
		addElementTemplate(ExtendedOrderCodeTpl.INSTANCE);
		addElementTemplate(GLGDFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		// Builds the same record type as its body template, GLGDFieldsTpl.
		return new RichRecordContext(parent, this);
	}
}
