/*
 * Intensity field whose title is prefixed with its 1-based position among its parent's children.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;

public class NCIntensity extends Intensity {
	
	public NCIntensity(L2ParentElement parent, RichFieldTpl template) {
		super(parent, template);
	}

	@Override
	public String getTitle() {
		// The + chain runs left to right, so the index and 1 are added as ints before the string
		// is joined: the third child (index 2) gives "3. " plus the title.
		return this.getParent().getChildren().indexOf(this) + 1 + ". " + super.getTitle();
	}
	
}
