/*
 * Template for a repeating colorant name group. Its length comes from a ColorantNameLengthFieldTpl
 * through LengthFieldLengthTpl, and constitute adds only the ColorantNameTpl field. instantiate
 * returns a Data5045RG, so occurrences are labelled "n. Colorant Name" rather than "n. Data
 * element".
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.fields.ColorantNameLengthFieldTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.ColorantNameTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLengthTpl;

public class Data5045RGTpl extends RichRecordTpl {

	public static final Data5045RGTpl INSTANCE = new Data5045RGTpl();

	/**
	 * Instantiates a new colorant name struct.
	 */
	public Data5045RGTpl() {
		// The length field template is referenced here for the length rather than added in
		// constitute.
		super("Dat5045RG", null, Icons.REPETITION.getImage(),
				new LengthFieldLengthTpl(ColorantNameLengthFieldTpl.INSTANCE, true));
		setDecorator(ItalicDecorator.INSTANCE);
		
	}
	
	public void constitute() {
		addElementTemplate(ColorantNameTpl.INSTANCE);
	}
	
	public RichRecord instantiate(L2ParentElement parent) {
		RichRecord richRecord = new Data5045RG(parent, this);
		return richRecord;
	}
}
