/*
 * Holds the body of the drawing-attributes defaults order that follows the order code in
 * SCDDrawingAttributesTpl: the SCD set field, the drawing-attributes mask, the SCD flags and then
 * a data selection. It is hidden, and it takes its length from Constants.GOCA_DO_LENGTH rather
 * than the RemainingLengthTpl used by the mask variants.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDDrawingAttributesMaskTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDFLAGSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDSetTpl;
import de.obvitix.lookup2.parsers.afp.goca.selections.SCDDrawingAttributesDataSelTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class SCDDrawingAttributesFieldsTpl extends RichRecordTpl
{
	public static final SCDDrawingAttributesFieldsTpl INSTANCE = new SCDDrawingAttributesFieldsTpl();

	public SCDDrawingAttributesFieldsTpl()
	{
		super("Defaults (Drawing Attributes)", null, Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH);
		setVisible(false);
	}

	public void constitute()
	{
		// The set field is added lazily, unlike the three fields after it; the parent template
		// also checks this same SCDSetTpl field for 0x0000.
		addLazyElementTemplate(SCDSetTpl.INSTANCE);
		addElementTemplate(SCDDrawingAttributesMaskTpl.INSTANCE);
		addElementTemplate(SCDFLAGSTpl.INSTANCE);
		addElementTemplate(SCDDrawingAttributesDataSelTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent)
	{
		return new RichRecord(parent, this);
	}
}
