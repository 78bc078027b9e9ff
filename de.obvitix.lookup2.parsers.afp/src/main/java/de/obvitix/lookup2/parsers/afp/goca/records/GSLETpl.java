/*
 * Describes a GSLE record sized by FixedLengthTpl.LENGTH_2, made of the order code and one
 * LINEENDTpl field. Unlike the inner-length records beside it, there is no separate hidden body
 * template: the field is added directly. The constructor requires the order code to equal 26.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.LINEENDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GSLETpl extends RichRecordTpl {

	public static final GSLETpl INSTANCE = new GSLETpl();
	
	public GSLETpl() {
		super("GSLE", "Set Line End", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_2);
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(26)));
	}

	public void constitute() {
		// Registered with addLazyElementTemplate, while the LINEENDTpl field uses
		// addElementTemplate. The check in the constructor names this same OrderCodeTpl.INSTANCE.
		addLazyElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(LINEENDTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
