/*
 * A CSRecord whose label adds the description of the matched color value; both text color
 * templates create it in instantiate.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.ColorValueOcaTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * Extended CSRecord to create user friendly labels
 * for STC records.
 *
 */
public class STC extends CSRecord {

	public STC(L2ParentElement parent, RichRecordTpl template) {
		super(parent, template);
	}

	@Override
	public String getLabel() {
		RichField ocaValue = (RichField) findDownTpl(ColorValueOcaTpl.class);
		L2RichValueEntity color = ocaValue.matchingEntity();
		// A null matching entity leaves the base label as is; an entity described as Red yields
		// the base label plus ": Red".
		return super.getLabel() + (color != null ? ": "+ color.getDescription() : "" );
	}
	
	
	
}
