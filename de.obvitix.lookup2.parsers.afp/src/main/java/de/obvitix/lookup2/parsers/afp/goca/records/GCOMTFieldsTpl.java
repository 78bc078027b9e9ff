/*
 * Hidden inner template for GCOMT with a single CommentTpl field, sized by
 * Constants.GOCA_DO_LENGTH and built as a plain RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.CommentTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GCOMTFieldsTpl extends RichRecordTpl
{
	public final static GCOMTFieldsTpl INSTANCE = new GCOMTFieldsTpl();

	public GCOMTFieldsTpl()
	{
		super("GCOMT", "Comment", Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH);
		// Marked not visible, as every FieldsTpl class here is, while the outer GCOMTTpl never
		// calls setVisible.
		setVisible(false);
	}

	public void constitute()
	{
		addElementTemplate(CommentTpl.INSTANCE);
	}

	public RichRecord instantiate(L2ParentElement parent)
	{
		return new RichRecord(parent, this);
	}
}
