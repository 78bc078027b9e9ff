/*
 * An FNP repeating-group record labelled by its one-based position among its parent's children, so
 * the third child shows "3.".
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class FNPRG extends RichRecordContext
{
	public FNPRG(final L2ParentElement parent, final RichRecordTpl template)
	{
		super(parent, template);
	}

	@Override
	public String getLabel()
	{
		// If this is not found among the children, indexOf gives -1 and the label becomes "0.".
		return Integer
				.toString(this.getParent().getChildren().indexOf(this) + 1)
				+ ".";
	}
}
