/*
 * Record for private-use tags whose label is its id followed by the printed tag ID value in angle
 * brackets, falling back to the Tag label when no TagIDTpl element is found below it.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * Private Use tag.
 */
public class TagFxxx extends Tag {

	public TagFxxx(L2ParentElement parent, RichRecordTpl tpl) {
		super(parent, tpl);
	}
	
	@Override
	public String getLabel() {
		RichField id = (RichField)findDownTpl(TagIDTpl.class);
		if(id != null) {
			return getId() + " (<" + id.printValue() + ">)";
		}		
		return super.getLabel();
	}
}
