/*
 * Describes a single tag table entry as a fixed 12-byte record of signature, offset and size, in
 * that order. Instances are `Tag` objects, not plain records, so after reading they can label
 * themselves and follow the offset to the tag's data.
 */
package de.obvitix.lookup2.parsers.icc.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.icc.Icons;
import de.obvitix.lookup2.parsers.icc.fields.OffsetTpl;
import de.obvitix.lookup2.parsers.icc.fields.SizeTpl;
import de.obvitix.lookup2.parsers.icc.fields.TagSignatureTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class TagTpl extends RichRecordTpl {

	public final static FixedLengthTpl LENGTH_12 = new FixedLengthTpl(12);
	public final static TagTpl INSTANCE = new TagTpl();

	public TagTpl() {
		super("Tag", null, Icons.TAG.getImage(), LENGTH_12);
	}

	/**
	 * `Tag.afterRead` looks up these three fields by template class.
	 */
	public void constitute() {
		addElementTemplate(TagSignatureTpl.INSTANCE);
		addElementTemplate(OffsetTpl.INSTANCE);
		addElementTemplate(SizeTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		// Returning `Tag` here is what adds the data link to each entry after it is read.
		return new Tag(parentElement, this);
	}

}
