/*
 * Catch-all template for private-use tags, selected by a check on the high byte of the tag ID
 * rather than on the full ID, so any listed value from 0xF0 to 0xFF passes. The layout matches the
 * numbered tags up to the offset field, but the tag ID is added eagerly instead of lazily. Each
 * match becomes a TagFxxx so its label can show the raw ID, and records are drawn with the blue
 * decorator.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.OffsetTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDHiByteTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.afp.decorators.BlueDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatchMultiple;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Private Use tags (high byte of the tag ID F0 to FF).
 */
public class TagFxxxTpl extends RichRecordTpl {

	public static final TagFxxxTpl INSTANCE = new TagFxxxTpl();
	
	public TagFxxxTpl() {
		// Passes null as the second text, so, unlike the numbered tags, there is no descriptive
		// title.
		super("Private Use", null, Icons.CMR_SDF.getImage(), Tag.LENGTH_12);
		// CheckFieldMatchMultiple compares only the field read by TagIDHiByteTpl against this
		// array of one-byte values; for example, a tag ID that starts with 0xF7 matches the 0xF7
		// entry.
		addCheck(new CheckFieldMatchMultiple(TagIDHiByteTpl.INSTANCE, new L2RichValue[] { 
					ValueFactory.createValue(new byte[] { (byte)0xF0 }), ValueFactory.createValue(new byte[] { (byte)0xF1 }),
					ValueFactory.createValue(new byte[] { (byte)0xF2 }), ValueFactory.createValue(new byte[] { (byte)0xF3 }),
					ValueFactory.createValue(new byte[] { (byte)0xF4 }), ValueFactory.createValue(new byte[] { (byte)0xF5 }),
					ValueFactory.createValue(new byte[] { (byte)0xF6 }), ValueFactory.createValue(new byte[] { (byte)0xF7 }),
					ValueFactory.createValue(new byte[] { (byte)0xF8 }), ValueFactory.createValue(new byte[] { (byte)0xF9 }),
					ValueFactory.createValue(new byte[] { (byte)0xF0 }), ValueFactory.createValue(new byte[] { (byte)0xFA }),
					ValueFactory.createValue(new byte[] { (byte)0xFB }), ValueFactory.createValue(new byte[] { (byte)0xFC }),
					ValueFactory.createValue(new byte[] { (byte)0xFD }), ValueFactory.createValue(new byte[] { (byte)0xFE }),
					ValueFactory.createValue(new byte[] { (byte)0xFF }) 
			}
		));
		setDecorator(BlueDecorator.INSTANCE);
	}
	
	public void constitute() {
		addElementTemplate(TagIDTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(CMRFieldTypeTpl.FIX_FIELD_LENGTH);
		addElementTemplate(CountTpl.FIX_DATA_LENGTH);
		addElementTemplate(OffsetTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new TagFxxx(parent, this);
	}
}
