/*
 * Describes the CMR tag labelled 4045, one of four tags with the same layout. After the ID,
 * placeholder and field type, it reads a count named by DATA_LENGTH and an offset. It ends with a
 * link whose location is the variable CMRTagDataValueOffset and whose target is read as
 * Data4045Tpl. A record is recognised only when its ID bytes match.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.OffsetTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichLinkTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Link LUT Media-Relative Colorimetric (4045)
 */
public class Tag4045Tpl extends RichRecordTpl {
	
	/**
	 * The count of this tag gets a name distinct from the other linking tags, so each tag's value
	 * is kept apart.
	 */
	public static final String DATA_LENGTH = "CMRTag4045DataLength";
	public static final Tag4045Tpl INSTANCE = new Tag4045Tpl();
	
	public Tag4045Tpl() {
		super("<4045>", "Link LUT Media-Relative Colorimetric", Icons.CMR_SDF.getImage(), Tag.LENGTH_12);
		// The match compares the ID field with these two bytes; the label shows the same digits.
		addCheck(new CheckFieldMatch(TagIDTpl.INSTANCE, ValueFactory.createValue(new byte[]{0x40, 0x45})));
	}

	/**
	 * The order of calls is the order of elements. The link comes last, after the offset field.
	 */
	public void constitute() {
		addLazyElementTemplate(TagIDTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(CMRFieldTypeTpl.FIX_FIELD_LENGTH);
		addElementTemplate(new CountTpl(DATA_LENGTH));
		addElementTemplate(OffsetTpl.INSTANCE);
		addElementTemplate(new RichLinkTpl("CMRDataDataBlockLinkTargetIdentifier", new VariableExTpl("CMRTagDataValueOffset"), Data4045Tpl.INSTANCE));
	}

	/**
	 * Each recognised record becomes a Tag that keeps its parent and this template.
	 */
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new Tag(parent, this);
	}

}
