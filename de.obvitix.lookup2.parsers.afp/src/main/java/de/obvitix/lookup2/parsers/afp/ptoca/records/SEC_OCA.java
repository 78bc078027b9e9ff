/*
 * Labels an OCA color record with the description of the entity that matches its OCA value field,
 * if one matches.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.ColorValueOcaTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * Default OCA color set context implementation.
 */
public class SEC_OCA extends CSRecordContext
{
	public SEC_OCA(L2ParentElement parent, RichRecordTpl tpl)
	{
		super(parent, tpl);
	}

	@Override
	public String getLabel()
	{
		RichField val = (RichField) findDownTpl(ColorValueOcaTpl.class);
		L2RichValueEntity color = val.matchingEntity();
		// Without a matching entity the label ends at ": OCA". Otherwise the entity's description
		// follows in parentheses.
		return super.getLabel() + ": OCA" + (color != null ? " (" +  val.matchingEntity().getDescription() + ")" : "");
	}
}
