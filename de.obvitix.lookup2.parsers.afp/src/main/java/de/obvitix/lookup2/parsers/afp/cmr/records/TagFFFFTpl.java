/*
 * Describes the CMR end tag with ID 0xFF 0xFF, which holds only the tag ID and two placeholder
 * elements, all added lazily. Each match is created as a TagFFFF so the usual Tag checks after
 * reading are skipped.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class TagFFFFTpl extends RichRecordTpl {

	public static final TagFFFFTpl INSTANCE = new TagFFFFTpl();
	
	public TagFFFFTpl() {
		super("<FFFF>", "End Tag", Icons.CMR_SDF.getImage(), Tag.LENGTH_12);
		addCheck(new CheckFieldMatch(TagIDTpl.INSTANCE, ValueFactory.createValue(new byte[] { (byte)0xFF, (byte)0xFF})));
	}
	
	public void constitute() {
		addLazyElementTemplate(TagIDTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_8);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		// TagFFFF rather than Tag, so afterRead returns false without running Tag.afterRead.
		return new TagFFFF(parent, this);
	}
}
