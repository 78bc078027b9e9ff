/*
 * Extends a plain field so that its title names the colour component it measures. It uses the
 * 1-based position from its SIZETpl and the colour names of the FORMAT field found from the
 * parent.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;

public class SIZE extends RichField {

	public SIZE(L2ParentElement parent, RichFieldTpl template) {
		super(parent, template);
	}

	@Override
	public String getTitle() {
		// Requires a rich parent holding a FORMAT field whose matching entity is a
		// ColorFormatValues; otherwise a cast or dereference fails.
		RichField format = ((RichField) ((L2RichParentElement) getParent()).findDownTpl(FORMATTpl.class));
		int position = ((SIZETpl) getTemplate()).getPosition();
		String[] colors = ((FORMATTpl.ColorFormatValues) format.matchingEntity()).getColorNames();
		String title = super.getTitle() + ((SIZETpl) getTemplate()).getPosition();
		// Position is 1-based. With three colour names and position 2, the title ends in '2 ('
		// plus colors[1] plus ')'. With position 4, no name is added.
		if (colors.length >= position) {
			title += " (" + colors[position - 1] + ")";
		}
		return title;
	}

}
