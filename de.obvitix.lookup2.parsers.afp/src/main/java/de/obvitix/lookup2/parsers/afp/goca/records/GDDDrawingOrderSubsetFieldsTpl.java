/*
 * Hidden inner template for the drawing order subset entry: a DrawingOrderSubsetTpl field followed
 * by PlaceholderTpl.FIXLEN_3. It is sized by Constants.GOCA_DO_LENGTH and, unlike the order
 * templates, has a null description.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.DrawingOrderSubsetTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GDDDrawingOrderSubsetFieldsTpl extends RichRecordTpl
{
	public final static GDDDrawingOrderSubsetFieldsTpl INSTANCE = new GDDDrawingOrderSubsetFieldsTpl();

	public GDDDrawingOrderSubsetFieldsTpl()
	{
		super("Drawing Order Subset", null, Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH);
		setVisible(false);
	}

	public void constitute()
	{
		addElementTemplate(DrawingOrderSubsetTpl.INSTANCE);
		// This is the only element in these templates registered through addLazyElementTemplate
		// instead of addElementTemplate, and it comes after the subset field.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_3);
	}

	public RichRecord instantiate(L2ParentElement parent)
	{
		return new RichRecord(parent, this);
	}
}
