/*
 * Renders a structured field offset and replaces the inherited text with a fixed marker for one
 * special value. Fields instantiated by SFOffTpl are of this class, so their display goes through
 * this printValue.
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

public class SFOff extends RichField {

    private final static CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	public SFOff(L2ParentElement parent, RichFieldTpl tpl) {
		super(parent, tpl);
	}

    @Override
    public String printValue() {
        try {
            // The parent is cast to L2RichParentElement and searched for a field of the SFOffHiTpl
            // template; a null result is treated as the triplet having no high-order part.
            RichField sfOffHi = (RichField) ((L2RichParentElement) getParent()).findDownTpl(SFOffHiTpl.class);
            // an offset of -1 without high-order bytes points outside the document
            if (getValue().asLong() == -1 && sfOffHi == null) {
                return "{Outside document}";
            }
            return super.printValue();
        } catch (L2Exception e) {
            // An L2Exception raised anywhere in the try block is handled here: it is logged with
            // the hash of the MTrimmedWindow context variable, the parent gets Marker.ERROR, and a
            // placeholder text is returned instead of throwing.
            LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
            getParent().setMarker(Marker.ERROR);
            return "{Error}";
        }
    }
}
