/*
 * Numbers each language code field by its place among its siblings when a title is built.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;

public class LCID extends RichField {

	public LCID(L2ParentElement parentElement, RichFieldTpl fieldTemplate) {
		super(parentElement, fieldTemplate);
	}

	@Override
	public String getTitle() {
		return this.getParent().getChildren().indexOf(this) + 1 + ". " + this.getId();
	}

}
