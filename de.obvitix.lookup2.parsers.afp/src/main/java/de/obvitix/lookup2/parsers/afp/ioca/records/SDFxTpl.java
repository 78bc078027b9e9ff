/*
 * Fallback template named Unknown: a FieldCodeTpl element followed by the REMAINING placeholder,
 * with the length from RemainingLengthTpl. It is decorated red and instantiates SDFx, which warns
 * and marks the record as an error after reading.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.decorators.RedDecorator;
import de.obvitix.lookup2.parsers.afp.ioca.fields.FieldCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class SDFxTpl extends RichRecordTpl
{
	public static final SDFxTpl INSTANCE = new SDFxTpl();
	
	public SDFxTpl()
	{
		super("Unknown", null, Icons.IOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		this.setDecorator(RedDecorator.INSTANCE);
	}
	
	public void constitute()
	{
		this.addElementTemplate(FieldCodeTpl.INSTANCE);
		// Everything after the field code goes into one placeholder, so no inner layout is needed.
		this.addElementTemplate(PlaceholderTpl.REMAINING);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement)
	{
		return new SDFx(parentElement, this);
	}
}
