/*
 * Defines a hidden PFB object-description record that spans the remaining length and is matched by
 * object type 0x06. It declares only the ObjTypeTpl field, the one its check compares.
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

public class ObjDescPFBTpl extends RichRecordTpl {
	
	public static final ObjDescPFBTpl INSTANCE = new ObjDescPFBTpl();
	
	public ObjDescPFBTpl() {
		super("ObjDescPFB", "PFB font object description", Icons.FOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		// The check expects 0x06, set between the CID value 0x05 and the AFM value 0x07.
		addCheck(new CheckFieldMatch(ObjTypeTpl.INSTANCE, ValueFactory.createValue(0x06)));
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
