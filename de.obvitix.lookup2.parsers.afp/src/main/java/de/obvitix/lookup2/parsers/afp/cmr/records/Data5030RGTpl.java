/*
 * Template for a repeating group of fixed length 11 holding an indexed color value, the three
 * CIELAB values and red, green and blue intensity fields. It follows the same pattern as
 * Data5025RGTpl, whose group is one longer and carries four intensities instead of three.
 * instantiate likewise yields a DataRG labelled by position.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CIELABValueATpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CIELABValueBTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CIELABValueLumTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.IndexedColorValueTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.IntensityBlueTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.IntensityGreenTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.IntensityRedTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class Data5030RGTpl extends RichRecordTpl {

	public static final Data5030RGTpl INSTANCE = new Data5030RGTpl();

	/**
	 * Instantiates a new CMR intensities like struct.
	 */
	public Data5030RGTpl() {
		// The length of 11 is fixed here, not derived from the seven templates added in
		// constitute.
		super("Dat5030RG", null, Icons.REPETITION.getImage(),
				new FixedLengthTpl(11));
		setDecorator(ItalicDecorator.INSTANCE);
		
	}
	
	public void constitute() {
		addElementTemplate(IndexedColorValueTpl.INSTANCE);
		addElementTemplate(CIELABValueLumTpl.INSTANCE);
		addElementTemplate(CIELABValueATpl.INSTANCE);
		addElementTemplate(CIELABValueBTpl.INSTANCE);
		// The RGB intensities come after the CIELAB fields, matching where the CMYK intensities
		// sit in the group of length 12.
		addElementTemplate(IntensityRedTpl.INSTANCE);
		addElementTemplate(IntensityGreenTpl.INSTANCE);
		addElementTemplate(IntensityBlueTpl.INSTANCE);
	}
	
	public RichRecord instantiate(L2ParentElement parent) {
		RichRecord richRecord = new DataRG(parent, this);
		return richRecord;
	}
}
