/*
 * Template for a repeating group whose length is not fixed. After the indexed color value and the
 * three CIELAB values it holds a NamedColorantsIntensityContainerTpl. Because the last part is a
 * container, the constructor passes InnerLengthTpl.INSTANCE instead of a FixedLengthTpl. Parsed
 * occurrences become DataRG records.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.containers.NamedColorantsIntensityContainerTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CIELABValueATpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CIELABValueBTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CIELABValueLumTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.IndexedColorValueTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class Data5040RGTpl extends RichRecordTpl {

	public static final Data5040RGTpl INSTANCE = new Data5040RGTpl();

	/**
	 * Instantiates a new CMR intensities like struct.
	 */
	public Data5040RGTpl() {
		// InnerLengthTpl takes the place of a fixed length here; Data5050RGTpl does the same for
		// its own trailing container.
		super("Dat5040RG", null, Icons.REPETITION.getImage(),
				InnerLengthTpl.INSTANCE);
		setDecorator(ItalicDecorator.INSTANCE);
	}
	
	public void constitute() {
		addElementTemplate(IndexedColorValueTpl.INSTANCE);
		addElementTemplate(CIELABValueLumTpl.INSTANCE);
		addElementTemplate(CIELABValueATpl.INSTANCE);
		addElementTemplate(CIELABValueBTpl.INSTANCE);
		// The container is registered last, after the four fields shared with the fixed-length
		// groups.
		addElementTemplate(NamedColorantsIntensityContainerTpl.INSTANCE);
	}
	
	public RichRecord instantiate(L2ParentElement parent) {
		RichRecord richRecord = new DataRG(parent, this);
		return richRecord;
	}
}
