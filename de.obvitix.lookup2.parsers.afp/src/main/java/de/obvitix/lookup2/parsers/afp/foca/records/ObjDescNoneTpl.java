/*
 * Defines a hidden, generic object-description record that spans the remaining length. Unlike its
 * siblings, it registers no check and declares no child templates.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class ObjDescNoneTpl extends RichRecordTpl {
	
	public static final ObjDescNoneTpl INSTANCE = new ObjDescNoneTpl();
	
	public ObjDescNoneTpl() {
		super("ObjDescNone", "Object description", Icons.FOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		setVisible(false);
	}

	/**
	 * Left empty, so an instance of this record holds no child elements.
	 */
	public void constitute() {}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
