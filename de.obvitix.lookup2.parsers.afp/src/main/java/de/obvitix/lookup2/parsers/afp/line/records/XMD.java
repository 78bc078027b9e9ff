/*
 * A rich AFP record context whose label numbers it among those of its parent's children that are
 * also XMD elements.
 */
package de.obvitix.lookup2.parsers.afp.line.records;

import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecordContext;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import java.util.ArrayList;
import java.util.List;

public class XMD extends RichAFPRecordContext {

	public XMD(L2ParentElement parent, RichRecordTpl template) {
		super(parent, template);
	}
	
	@Override
	public String getLabel() {
		List<L2Element> list= new ArrayList<L2Element>();
		for(L2Element elmt: getParent().getChildren()) {
			if (elmt instanceof XMD) {
				list.add(elmt);				
			}			
		}
		// The count is 1-based and skips non-XMD siblings, so the third XMD child gives "3. "
		// followed by getId(); if this element is not in the parent's children, indexOf returns -1
		// and the prefix becomes "0. ".
		return (list.indexOf(this)+1) + ". " + getId();
	}
	
	

}
