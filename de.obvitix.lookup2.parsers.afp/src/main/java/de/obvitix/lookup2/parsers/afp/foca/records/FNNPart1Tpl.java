/*
 * Fixed first part of the font names structure, of length 2, reading IBMCharFmt and then TechFmt
 * into a plain RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.foca.fields.IBMCharFmtTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.TechFmtTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Font Names Part 1 Layout
 *
 */
public class FNNPart1Tpl extends RichRecordTpl {
	public static final FNNPart1Tpl INSTANCE = new FNNPart1Tpl();
	
	public FNNPart1Tpl() {
		// LENGTH_2 is shared by both fields, so each is read right after the one before it.
		super("FNN Part 1", null, Icons.FOCA_SDF.getImage(), FixedLengthTpl.LENGTH_2);
	}
	
	
	public void constitute() {
		addElementTemplate(IBMCharFmtTpl.INSTANCE);
		addElementTemplate(TechFmtTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		// Built as a plain RichRecord, with no custom label or read behaviour.
		return new RichRecord(parent, this);
	}
}
