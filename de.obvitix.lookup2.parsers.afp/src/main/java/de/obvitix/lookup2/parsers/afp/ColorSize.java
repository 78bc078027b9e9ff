/*
 * Rich field for a colour-size byte that, once read successfully, also stores its value as a
 * context variable so it can be read back from the context.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class ColorSize extends RichField{

	public ColorSize(L2ParentElement parentElement, RichFieldTpl template) {
		super(parentElement, template);
	}
	
	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichField#afterRead()
	 */
	@Override
	public boolean afterRead() {
		final boolean proceed = super.afterRead();
		// A false result from the base class is passed on unchanged and no context variable is
		// set.
		if (!proceed) {
			return proceed;
		}
		try {
			// The key is the template's class name, so each of the four colour-size templates
			// stores under its own key; if the value cannot be read, the variable stays unset.
			this.setContextVariable(this.getTemplate().getClass().getName(), this.getValue());
		} catch (L2Exception e) {
			// value not available, the context variable is left unset
		}
		
		return proceed;
	}
	
}
