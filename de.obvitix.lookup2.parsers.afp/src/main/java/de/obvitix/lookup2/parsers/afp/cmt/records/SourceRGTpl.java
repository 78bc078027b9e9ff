/*
 * Template for a source color value repeating group, accepted only when the group type field holds
 * 0x01 and sized by CMTLengthTpl. Its children mix fixed fields, placeholders and two containers,
 * one for the source color specification and one for the color stops.
 */
package de.obvitix.lookup2.parsers.afp.cmt.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmt.containers.SourceColorSpecContainerTpl;
import de.obvitix.lookup2.parsers.afp.cmt.containers.SourceColorStopsContainerTpl;
import de.obvitix.lookup2.parsers.afp.cmt.fields.ObjSelTpl;
import de.obvitix.lookup2.parsers.afp.cmt.fields.RGidTpl;
import de.obvitix.lookup2.parsers.afp.cmt.fields.RGtpeTpl;
import de.obvitix.lookup2.parsers.afp.cmt.lengths.CMTLengthTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SourceRGTpl extends RichRecordTpl
{
	public static final SourceRGTpl INSTANCE = new SourceRGTpl();
	
	public SourceRGTpl()
	{
		super("Source Group", null, Icons.REPETITION.getImage(), CMTLengthTpl.INSTANCE);
		
		// 0x01 matches RGtpeTpl's X01 entry, "Source color value repeating group".
		addCheck(new CheckFieldMatch(3, RGtpeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x01))));
	}

	public void constitute()
	{
		// Children are read as RGid, a one-byte placeholder, the color specification container,
		// the object selector, a sixteen-byte placeholder, then the color stops container; moving
		// an entry shifts every field after it.
		addElementTemplate(RGidTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(SourceColorSpecContainerTpl.INSTANCE);
		addElementTemplate(ObjSelTpl.INSTANCE);
		addLazyElementTemplate(new PlaceholderTpl(16));
		addElementTemplate(SourceColorStopsContainerTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent)
	{
		return new SourceRG(parent, this);
	}
}
