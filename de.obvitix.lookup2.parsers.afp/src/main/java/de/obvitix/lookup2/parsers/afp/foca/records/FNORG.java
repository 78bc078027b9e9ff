/*
 * An FNO repeating-group record labelled by its character rotation. getLabel takes the
 * Orientations entry matched by the CharRotTpl field and returns that entry's description.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Orientations;
import de.obvitix.lookup2.parsers.afp.foca.fields.CharRotTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class FNORG extends RichRecordContext
{

	public FNORG(final L2ParentElement parent, final RichRecordTpl template)
	{
		super(parent, template);
	}

	@Override
	public String getLabel()
	{
		// CharRotTpl is the first named field after the leading placeholder in FNORGTpl.
		final RichField charRot = (RichField) this
				.findDownTpl(CharRotTpl.class);
		final Orientations orient = (Orientations) charRot
				.matchingEntity();
		return orient.getDescription();
	}
}
