/*
 * Labels a repeating group of a Link Logical Element record by the description of its function
 * code.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.modca.fields.RGFunctTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class LLERG extends RichRecordContext {

	public LLERG(final L2ParentElement parentElement, final RichRecordTpl template) {
		super(parentElement, template);
	}

	@Override
	public String getLabel() {
		final RichField linkTypeField = (RichField) this.findDownTpl(RGFunctTpl.class);
		// Falls back to the id when the function field is absent or its value matches no entity.
		final L2RichValueEntity linkType = linkTypeField == null ? null : linkTypeField.matchingEntity();
		// Unlike LLE, the label carries no id prefix when a description is found; a matching
		// entity yields just its description text.
		return linkType == null ? getId() : linkType.getDescription();
	}

}
