/*
 * Describes a GSMT record sized by FixedLengthTpl.LENGTH_2: the order code, added lazily, then one
 * MCPTTpl field. A CheckFieldMatch added in the constructor requires the order code to equal 41.
 * instantiate returns a new RichRecord bound to this template for the given parent.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.MCPTTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GSMTTpl extends RichRecordTpl {

	public static final GSMTTpl INSTANCE = new GSMTTpl();
	
	public GSMTTpl() {
		super("GSMT", "Set Marker Symbol", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_2);
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(41)));
	}

	public void constitute() {
		addLazyElementTemplate(OrderCodeTpl.INSTANCE);
		// MCPTTpl is added directly after the order code, with no hidden body template in between.
		addElementTemplate(MCPTTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
