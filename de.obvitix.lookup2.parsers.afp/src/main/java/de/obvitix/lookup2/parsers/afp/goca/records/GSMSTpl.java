/*
 * Describes a GSMS record sized by FixedLengthTpl.LENGTH_2, made of the lazily added order code
 * and one GSMSLCIDTpl field. The constructor's CheckFieldMatch requires the order code field to
 * equal 60. instantiate binds a new RichRecord to this template under the given parent.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSMSLCIDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GSMSTpl extends RichRecordTpl {

	public static final GSMSTpl INSTANCE = new GSMSTpl();
	
	public GSMSTpl() {
		super("GSMS", "Set Marker Set", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_2);
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(60)));
	}

	public void constitute() {
		addLazyElementTemplate(OrderCodeTpl.INSTANCE);
		// GSMSLCIDTpl is the only field after the order code. There is no separate Fields template
		// of the kind GSMCTpl uses.
		addElementTemplate(GSMSLCIDTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
