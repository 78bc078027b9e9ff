/*
 * Template for one dash, dot and move entry of fixed length LENGTH_4, made of a DASHHFR field
 * followed by a MOVEHFR field. It instantiates GSCLTDDM instead of a plain RichRecord, so that
 * each entry's label carries its position among its siblings.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.DASHHFRTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.MOVEHFRTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class GSCLTDDMTpl extends RichRecordTpl {
	public static final GSCLTDDMTpl INSTANCE = new GSCLTDDMTpl();

	public GSCLTDDMTpl() {
		super("Dash/Dot", "Dash, Dot and Move", Icons.GOCA_SDF.getImage(), FixedLengthTpl.LENGTH_4);
	}

	public void constitute() {
		// DASHHFR is added before MOVEHFR, so swapping these calls would swap which part of the
		// entry each field reads.
		addElementTemplate(DASHHFRTpl.INSTANCE);
		addElementTemplate(MOVEHFRTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new GSCLTDDM(parent, this);
	}
}
