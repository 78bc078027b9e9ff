/*
 * Template for a single record of fixed length 9 holding the number of PC space components
 * followed by the PC space field. It differs from the repeating groups in two ways: it uses the
 * CMR_SDF icon with a title, and instantiate returns a DataRec, whose label joins id and title
 * instead of giving a position number.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.fields.NumberOfPCSpaceComponentsTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.PCSpaceTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class Data5042Tpl extends RichRecordTpl {

	public static final Data5042Tpl INSTANCE = new Data5042Tpl();

	/**
	 * Instantiates a new CMR PC space SDF 5042.
	 */
	public Data5042Tpl() {
		super("<5042>", "Process Color Space Name", Icons.CMR_SDF.getImage(),
				new FixedLengthTpl(9));
		setDecorator(ItalicDecorator.INSTANCE);
		
	}
	
	public void constitute() {
		addElementTemplate(NumberOfPCSpaceComponentsTpl.INSTANCE);
		addElementTemplate(PCSpaceTpl.INSTANCE);
	}
	
	public RichRecord instantiate(L2ParentElement parent) {
		RichRecord richRecord = new DataRec(parent, this);
		return richRecord;
	}
}
