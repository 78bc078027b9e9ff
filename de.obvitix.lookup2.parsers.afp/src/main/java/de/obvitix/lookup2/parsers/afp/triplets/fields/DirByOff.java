/*
 * Prints an offset value, but shows {Outside document} instead of the normal text when the value
 * is 0xFFFFFFFF and the parent holds no DirByHi field. If the lookup or the value read fails, it
 * logs the error, marks the parent as erroneous and prints {Error}.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Byte offset field; an offset of x'FFFFFFFF' without high-order bytes
 * is shown as lying outside the document.
 */
public class DirByOff extends RichField{

	private final static CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	public DirByOff(L2ParentElement parent, RichFieldTpl tpl) {
		super(parent, tpl);
	}

	/**
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichField#printValue()
	 */
	@Override
	public String printValue() {
		try {
			final RichField dirByHi = (RichField) ((L2RichParentElement) getParent()).findDownTpl(DirByHiTpl.class);
			// The L suffix makes this constant 4294967295 rather than the int -1. When a DirByHi
			// field is present, the same value falls through to super.printValue().
			if((getValue().asLong() == 0xFFFFFFFFL) && (dirByHi == null))
				return "{Outside document}";

		} catch (L2Exception e) {
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(),
					getId(),
					this,
					e.getLocalizedMessage(),
					e);
			getParent().setMarker(Marker.ERROR);
			return "{Error}";
		}
		return super.printValue();
	}

}
