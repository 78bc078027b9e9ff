/*
 * Record for the end tag that skips the Tag checks after reading and labels itself with its id
 * followed by its title.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class TagFFFF extends Tag {

	public TagFFFF(L2ParentElement parent, RichRecordTpl tpl) {
		super(parent, tpl);
	}
	
	@Override
	public boolean afterRead() {
		//do not check "Tag" constraints
		return false;
	}
	
	@Override
	public String getLabel() {
		return getId() + " " + getTitle();
	}
}
