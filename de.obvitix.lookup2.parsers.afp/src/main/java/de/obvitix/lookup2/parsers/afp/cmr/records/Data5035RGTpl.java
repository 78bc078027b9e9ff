/*
 * Template for a repeating group of fixed length 8 with only the indexed color value and the three
 * CIELAB values, and no intensity fields. It shares its first four field templates with the groups
 * of length 11 and 12. instantiate returns a DataRG, so each occurrence is labelled "n. Data
 * element".
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CIELABValueATpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CIELABValueBTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CIELABValueLumTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.IndexedColorValueTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class Data5035RGTpl extends RichRecordTpl {

	public static final Data5035RGTpl INSTANCE = new Data5035RGTpl();

	/**
	 * Instantiates a new indexed CIELAB color struct.
	 */
	public Data5035RGTpl() {
		// Uses the shared FixedLengthTpl.LENGTH_8 constant instead of building a new
		// FixedLengthTpl as the longer groups do.
		super("Dat5035RG", null, Icons.REPETITION.getImage(),
				FixedLengthTpl.LENGTH_8);
		setDecorator(ItalicDecorator.INSTANCE);
	}
	
	public void constitute() {
		addElementTemplate(IndexedColorValueTpl.INSTANCE);
		addElementTemplate(CIELABValueLumTpl.INSTANCE);
		addElementTemplate(CIELABValueATpl.INSTANCE);
		addElementTemplate(CIELABValueBTpl.INSTANCE);
	}
	
	public RichRecord instantiate(L2ParentElement parent) {
		RichRecord richRecord = new DataRG(parent, this);
		return richRecord;
	}
}
