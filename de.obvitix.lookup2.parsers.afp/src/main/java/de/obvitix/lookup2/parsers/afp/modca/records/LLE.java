package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.modca.fields.LnkTypeTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecordContext;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * Link Logical Element record whose label shows the description of its link type.
 */
public class LLE extends RichAFPRecordContext {

	public LLE(final L2ParentElement parentElement, final RichRecordTpl template) {
		super(parentElement, template);
	}

	@Override
	public String getLabel() {
		final RichField linkTypeField = (RichField) this.findDownTpl(LnkTypeTpl.class);
		// The label shows the link type description when the field exists and matches a known entity;
		// otherwise only the id is shown.
		final L2RichValueEntity linkType = linkTypeField == null ? null : linkTypeField.matchingEntity();
		if (linkType == null) {
			return String.valueOf(this.getId());
		}
		return this.getId() + ": " + linkType.getDescription();
	}

}
