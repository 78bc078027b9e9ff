/*
 * Describes one end point offset entry, "EP". It is a record of length FixedLengthTpl.LENGTH_4
 * made of an XPOS field and a YPOS field.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.XPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YPOSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class GRLINEEndPointTpl extends RichRecordTpl {
	public static final GRLINEEndPointTpl INSTANCE = new GRLINEEndPointTpl();
	
	public GRLINEEndPointTpl() {
		super("EP", "End Point Offset", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_4);
	}

	public void constitute() {
		addElementTemplate(XPOSTpl.INSTANCE);
		addElementTemplate(YPOSTpl.INSTANCE);
	}

	/**
	 * Returns a GRLINEEndPoint instead of a plain RichRecord, so each offset gets a label numbered
	 * by its place under its parent.
	 */
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new GRLINEEndPoint(parent, this);
	}
}
