/*
 * Record for a repeating group. Once read, it finds its RegObjId child and stores the matching
 * RegisteredObjectTypes entry in the parse context, and it uses that entry's description as its
 * label.
 */
package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.lookup2.parsers.afp.RegisteredObjectTypes;
import de.obvitix.lookup2.parsers.afp.triplets.fields.RegObjIdTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class RepeatingGroup extends RichRecordContext
{
	public RepeatingGroup(L2ParentElement parentElement, RichRecordTpl template)
	{
		super(parentElement, template);
	}

	@Override
	public boolean afterRead()
	{
		boolean proceed = super.afterRead();
		if (!proceed)
		{
			return proceed;
		}

		// The cast assumes the found element is a RichField; a value without a matching entry can
		// store null, a case getLabel allows for.
		RegisteredObjectTypes oid = (RegisteredObjectTypes) ((RichField) findDownTpl(RegObjIdTpl.class)).matchingEntity();
		setContextVariable(RegisteredObjectTypes.class, oid);

		return proceed;
	}

	@Override
	public String getLabel()
	{
		// Looked up again instead of read from the context, falling back to the base label when no
		// entry matches.
		RegisteredObjectTypes oid = (RegisteredObjectTypes) ((RichField) findDownTpl(RegObjIdTpl.class)).matchingEntity();

		return oid != null ? oid.getDescription() : super.getLabel();
	}
}
