/*
 * Template for a repeating N-color group: an indexed color value, the three CIELAB values and a
 * trailing NColorIntensityContainerTpl. It mirrors Data5040RGTpl and differs only in its container
 * template and identifier. Like that template, it uses InnerLengthTpl rather than a fixed length,
 * and its occurrences become DataRG records.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.containers.NColorIntensityContainerTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CIELABValueATpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CIELABValueBTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CIELABValueLumTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.IndexedColorValueTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class Data5050RGTpl extends RichRecordTpl {

	public static final Data5050RGTpl INSTANCE = new Data5050RGTpl();

	/**
	 * Instantiates a new CMR N-Color struct.
	 */
	public Data5050RGTpl() {
		// The title is null, as in the other templates that use the REPETITION icon.
		super("Dat5050RG", null, Icons.REPETITION.getImage(),
				InnerLengthTpl.INSTANCE);
		setDecorator(ItalicDecorator.INSTANCE);
		
	}
	
	public void constitute() {
		addElementTemplate(IndexedColorValueTpl.INSTANCE);
		addElementTemplate(CIELABValueLumTpl.INSTANCE);
		addElementTemplate(CIELABValueATpl.INSTANCE);
		addElementTemplate(CIELABValueBTpl.INSTANCE);
		// The container is kept last, as in Data5040RGTpl, after the four fields shared with the
		// fixed-length groups.
		addElementTemplate(NColorIntensityContainerTpl.INSTANCE);
	}
	
	public RichRecord instantiate(L2ParentElement parent) {
		RichRecord richRecord = new DataRG(parent, this);
		return richRecord;
	}
	
}
