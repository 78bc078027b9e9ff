/*
 * Describes the layout of a PTD-1 record for the rich-record parser. The constructor registers the
 * display name, the description, the icon, the length template and a type-ID check. constitute
 * lists the child element templates in the order they are declared. instantiate builds a plain
 * RichRecord bound to this template, and one shared INSTANCE is created when the class loads.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XptBaseTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XptSizeTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XptUnitsTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YptBaseTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YptSizeTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YptUnitsTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 *Instance of {@link RichRecordTpl} for PTD1Tpl is a blueprint to create instance of {@link RichRecord PTD1} hierarchy.
 */
public class PTD1Tpl extends RichRecordTpl {
	
	/**
	 * Singleton instance
	 */
	public final static PTD1Tpl INSTANCE = new PTD1Tpl();
	
	/**
	 * User defined Constructor
	 */
	public PTD1Tpl() {
		super("PTD-1", "Presentation Text Data Descriptor (Format 1)", Icons.SF.getImage(), SFLengthTpl.INSTANCE);
		
		// The check ties this template to the SFTypeIDTpl value 0xD3A69B. PTD2Tpl registers the
		// same check with 0xD3B19B, so only this constant separates the two templates.
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A69B)));
	}
	
	/**
	 * Constitutes the structure of PTD-1 record
	 */
	public void constitute() {
		// The six field templates come in X-then-Y pairs for base, units and size. Only this first
		// call passes the extra 6; reordering these lines changes the declared child order.
		addElementTemplate(6, XptBaseTpl.INSTANCE);
		addElementTemplate(YptBaseTpl.INSTANCE);
		addElementTemplate(XptUnitsTpl.INSTANCE);
		addElementTemplate(YptUnitsTpl.INSTANCE);
		addElementTemplate(XptSizeTpl.INSTANCE);
		addElementTemplate(YptSizeTpl.INSTANCE);
		// The fixed-length placeholder is added last, through the lazy variant with false, unlike
		// the field templates above.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2, false);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		// Returns a plain RichRecord, whereas the TLE templates return a TLE and SFxTpl returns an
		// SFx.
		return new RichRecord(parent, this);
	}

}
