/*
 * Describes the tag table as a record holding a tag count followed by a loop of tag entries.
 * Because the number of entries varies, its length comes from `InnerLengthTpl` rather than a fixed
 * size, and it shares the header's bold petrol decorator.
 */
package de.obvitix.lookup2.parsers.icc.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.icc.Icons;
import de.obvitix.lookup2.parsers.icc.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.icc.fields.TagCountTpl;
import de.obvitix.lookup2.parsers.icc.loops.TagsLoopTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class ICCTagsTpl extends RichRecordTpl {

	public final static ICCTagsTpl INSTANCE = new ICCTagsTpl();

	public ICCTagsTpl() {
		super("Tags", null, Icons.TAG.getImage(), InnerLengthTpl.INSTANCE);
		setDecorator(PetrolBoldDecorator.INSTANCE);
	}

	public void constitute() {
		// The count field precedes the loop that reads the individual entries.
		addElementTemplate(TagCountTpl.INSTANCE);
		addElementTemplate(TagsLoopTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new RichRecord(parentElement, this);
	}

}
