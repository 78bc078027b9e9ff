/*
 * Field for the bar code type byte. Once it is read successfully, it publishes what it read to the
 * parent context so that later fields can depend on it.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class BCType extends RichField {
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	/**
	 * Context key for the raw type value; the check in BCModX25Tpl reads this variable.
	 */
	public static final String TYPE_VALUE = "BarCodeTypeValue";

	public BCType(L2ParentElement parent, RichFieldTpl template) {
		super(parent, template);
	}

	@Override
	public boolean afterRead() {
		boolean result = super.afterRead();
		if (!result) return result;
		try {
			// Both entries go to the parent's context. If matchingEntity or getValue throws, the
			// exception is logged and afterRead still returns the successful read result, leaving
			// unset the entries from the throwing call onward.
			getContext().getParent().set(BCTypeTpl.BarcodeTypes.class, (BCTypeTpl.BarcodeTypes) matchingEntity());
			getContext().getParent().set(TYPE_VALUE, getValue());
		} catch (L2Exception e) {
			LOGGER.warn(getContextVariable(MTrimmedWindow.class).hashCode(), this.getClass().getSimpleName(), this, e.getLocalizedMessage(), e);
		}
		return result;
	}
}
