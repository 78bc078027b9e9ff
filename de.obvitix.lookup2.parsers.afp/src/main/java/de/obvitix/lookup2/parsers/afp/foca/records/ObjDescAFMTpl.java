/*
 * Defines a hidden object-description record whose length runs over the remaining bytes. It is
 * tied to the value 0x07 through a check on its ObjTypeTpl field. constitute adds that same field
 * as its only child, so the record holds the value the check tests.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.foca.fields.ObjTypeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class ObjDescAFMTpl extends RichRecordTpl {
	
	public static final ObjDescAFMTpl INSTANCE = new ObjDescAFMTpl();
	
	public ObjDescAFMTpl() {
		super("ObjDescAFM", "AFM font object description", Icons.FOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		// The value 0x07 sets this template apart from its CID, CMap, FMap and PFB siblings, which
		// check 0x05, 0x01, 0x08 and 0x06.
		addCheck(new CheckFieldMatch(ObjTypeTpl.INSTANCE, ValueFactory.createValue(0x07)));
		setVisible(false);
	}

	public void constitute() {
		addElementTemplate(ObjTypeTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
