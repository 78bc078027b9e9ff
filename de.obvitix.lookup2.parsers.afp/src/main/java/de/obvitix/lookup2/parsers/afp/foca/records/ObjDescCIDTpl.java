/*
 * Defines a hidden CID object-description record that spans the remaining length and is selected
 * by the object type value 0x05. constitute lays out four fields: the object type, then a
 * precedence code and the two MaxVy/MaxWy fields. instantiate wraps the template in a plain
 * RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.foca.fields.MaxVyTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.MaxWyTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.ObjTypeTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.PrecedenceCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class ObjDescCIDTpl extends RichRecordTpl {
	
	public static final ObjDescCIDTpl INSTANCE = new ObjDescCIDTpl();
	
	public ObjDescCIDTpl() {
		super("ObjDescCID", "CID font object description", Icons.FOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		// The object type is compared with 0x05, which no other template in this package uses.
		addCheck(new CheckFieldMatch(ObjTypeTpl.INSTANCE, ValueFactory.createValue(0x05)));
		setVisible(false);
	}

	public void constitute() {
		addElementTemplate(ObjTypeTpl.INSTANCE);
		// The fields after ObjTypeTpl are registered in the order they are expected to follow it.
		addElementTemplate(PrecedenceCodeTpl.INSTANCE);
		addElementTemplate(MaxVyTpl.INSTANCE);
		addElementTemplate(MaxWyTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
