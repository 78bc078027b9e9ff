/*
 * Field node for the signed baseline position. It prints its value with an explicit sign through a
 * shared DecimalFormat and exposes that format through getPrintValueNumberFormat. If the value
 * cannot be read, it logs the error and marks its parent.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class BPos extends RichField {

    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

    private static final DecimalFormat DF = (DecimalFormat) NumberFormat.getIntegerInstance();

    static {
        // The positive subpattern forces a plus sign and digit grouping, so 1234 prints as +1,234
        // when the default locale groups with commas, and 0 prints as +0. The negative subpattern
        // only sets the minus prefix, so -5 prints as -5.
        DF.applyPattern("+#,##0;-#");
    }

    public BPos(L2ParentElement parent, RichFieldTpl template) {
        super(parent, template);
    }

    @Override
    public String printValue() {
        try {
            return DF.format(getValue().asLong());
        } catch (L2Exception e) {
            // On an L2Exception the error is logged, the parent receives Marker.ERROR, and the
            // text {Error} is returned in place of a number.
            LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this,
                    e.getLocalizedMessage(), e);
            this.getParent().setMarker(Marker.ERROR);
            return "{Error}";
        }
    }

    public NumberFormat getPrintValueNumberFormat() {
        return DF;
    }

}
