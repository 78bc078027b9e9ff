/*
 * Defines a hidden font-filename-map object description that spans the remaining length and
 * matches object type 0x08. Its only declared child is the ObjTypeTpl field that the check reads.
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

public class ObjDescFMapTpl extends RichRecordTpl {
	
	public static final ObjDescFMapTpl INSTANCE = new ObjDescFMapTpl();

	public ObjDescFMapTpl() {
		super("ObjDescFMap", "Font filename map object description", Icons.FOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		// The value 0x08 is the highest of the object type values checked by the templates in this
		// package.
		addCheck(new CheckFieldMatch(ObjTypeTpl.INSTANCE, ValueFactory.createValue(0x08)));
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
