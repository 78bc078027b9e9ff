/*
 * Template for a repeating group of fixed length 12. The group holds an indexed color value, the
 * three CIELAB values and cyan, magenta, yellow and black intensity fields. The constructor sets
 * the identifier, icon, length and italic decorator, and constitute registers the field templates.
 * instantiate wraps each occurrence in a DataRG, which numbers itself by its place among its
 * parent's children.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CIELABValueATpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CIELABValueBTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CIELABValueLumTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.IndexedColorValueTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.IntensityBlackTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.IntensityCyanTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.IntensityMagentaTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.IntensityYellowTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class Data5025RGTpl extends RichRecordTpl {

	/**
	 * Shared instance built when the class is initialized; the constructor stays public, so
	 * further instances can still be made.
	 */
	public static final Data5025RGTpl INSTANCE = new Data5025RGTpl();

	/**
	 * Instantiates a new CMR2 intensities like struct.
	 */
	public Data5025RGTpl() {
		// No title is passed, and the length is fixed at 12 rather than taken from the registered
		// fields.
		super("Dat5025RG", null, Icons.REPETITION.getImage(),
				new FixedLengthTpl(12));
		setDecorator(ItalicDecorator.INSTANCE);
	}
	
	public void constitute() {
		addElementTemplate(IndexedColorValueTpl.INSTANCE);
		addElementTemplate(CIELABValueLumTpl.INSTANCE);
		addElementTemplate(CIELABValueATpl.INSTANCE);
		addElementTemplate(CIELABValueBTpl.INSTANCE);
		addElementTemplate(IntensityCyanTpl.INSTANCE);
		addElementTemplate(IntensityMagentaTpl.INSTANCE);
		addElementTemplate(IntensityYellowTpl.INSTANCE);
		addElementTemplate(IntensityBlackTpl.INSTANCE);
	}
	
	/**
	 * Returns a new DataRG tied to the given parent on every call.
	 */
	public RichRecord instantiate(L2ParentElement parent) {
		RichRecord richRecord = new DataRG(parent, this);
		return richRecord;
	}
}
