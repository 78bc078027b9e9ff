/*
 * Template for a repeating group of fixed length 4 that holds a CompTypeTpl field, a
 * ColorantEntryTpl field and a PlaceholderTpl.FIXLEN_2 placeholder. Unlike the CIELAB groups it
 * carries no color values, yet instantiate still returns a DataRG.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.ColorantEntryTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CompTypeTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class Data5041RGTpl extends RichRecordTpl {

	public static final Data5041RGTpl INSTANCE = new Data5041RGTpl();

	/**
	 * Instantiates a new CMR colorant definition.
	 */
	public Data5041RGTpl() {
		super("Dat5041RG", null, Icons.REPETITION.getImage(),
				FixedLengthTpl.LENGTH_4);
		setDecorator(ItalicDecorator.INSTANCE);
		
	}
	
	public void constitute() {
		addElementTemplate(CompTypeTpl.INSTANCE);
		addElementTemplate(ColorantEntryTpl.INSTANCE);
		// Only the trailing placeholder is added through addLazyElementTemplate; the two fields
		// before it use addElementTemplate.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
	}
	
	public RichRecord instantiate(L2ParentElement parent) {
		RichRecord richRecord = new DataRG(parent, this);
		return richRecord;
	}
}
