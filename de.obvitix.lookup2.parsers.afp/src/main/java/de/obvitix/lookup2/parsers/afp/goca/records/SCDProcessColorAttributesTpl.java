/*
 * Record template that accepts a segment only if two checks hold: the SDF id field must equal 33,
 * and the SCD set field, registered with the extra leading argument 2, must equal 16. constitute
 * then lays out the body as an order code followed by the fields template, and instantiate wraps
 * each parsed occurrence in a new RichRecordContext.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDSetTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SDFIdTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDProcessColorAttributesTpl extends RichRecordTpl {
	public static final SCDProcessColorAttributesTpl INSTANCE = new SCDProcessColorAttributesTpl();

	public SCDProcessColorAttributesTpl() {
		// The length comes from InnerLengthTpl, unlike UnknownTpl and the two selection templates,
		// which all use RemainingLengthTpl.
		super("Defaults (Process Color)", null, Icons.GOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);

		addCheck(new CheckFieldMatch(SDFIdTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(33))));
		addCheck(new CheckFieldMatch(2, SCDSetTpl.INSTANCE, ValueFactory
				.createValue(Integer.valueOf(16))));
	}

	public void constitute() {
		addElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(SCDProcessColorAttributesFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		return new RichRecordContext(parent, this);
	}
}
