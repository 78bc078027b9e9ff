/*
 * Field for the conversion type byte. After a successful read, it stores its matching
 * ConversionValues entry as a context variable keyed by the enum class; a failed read stores
 * nothing.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;

public class Conversion extends RichField {

	public Conversion(L2ParentElement parent, RichFieldTpl template) {
		super(parent, template);
	}

	@Override
	public boolean afterRead() {
		boolean result = super.afterRead();
		if (!result) return result;
		setContextVariable(ConversionTpl.ConversionValues.class, (ConversionTpl.ConversionValues)matchingEntity());
		return result;
	}
}
