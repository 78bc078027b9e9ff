/*
 * Registers no check, so it rejects no tag ID. It draws its records with the red decorator and
 * creates each one as a TagXxxx, which logs it and marks it as an error. The layout matches
 * TagFxxxTpl: tag ID, placeholder, field type, shared data-length count and offset.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.OffsetTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.afp.decorators.RedDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * Template for tags with an unknown tag ID.
 */
public class TagXxxxTpl extends RichRecordTpl {

	public static final TagXxxxTpl INSTANCE = new TagXxxxTpl();
	
	public TagXxxxTpl() {
		// No title text, as with the private-use template.
		super("Unknown", null, Icons.CMR_SDF.getImage(), Tag.LENGTH_12);
		setDecorator(RedDecorator.INSTANCE);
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
		return new TagXxxx(parent, this);
	}
	
}
