/*
 * Defines the repeating group inside a Link Logical Element: a function field followed by a
 * triplet container, sized by RGLength2 and shown with the repetition icon. It has no introducer
 * or ID check. instantiate yields LLERG records, which take their label from the function field.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.fields.RGFunctTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.RGLength2;
import de.obvitix.lookup2.parsers.afp.triplets.containers.LLETripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class LLERGTpl extends RichRecordTpl {

	// Shared instance
	public static final LLERGTpl INSTANCE = new LLERGTpl();

	public LLERGTpl () {

		super ("LLE Repeating Group", null, Icons.REPETITION.getImage(), (L2RichLengthTpl) RGLength2.INSTANCE);

	}

	public void constitute() {
		this.addElementTemplate(RGFunctTpl.INSTANCE);
		this.addElementTemplate(LLETripletContainerTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parentElement) {
		return new LLERG(parentElement, this);
	}

}
