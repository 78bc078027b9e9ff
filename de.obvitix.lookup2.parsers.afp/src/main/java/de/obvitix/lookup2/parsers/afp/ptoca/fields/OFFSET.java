/*
 * Holds a signed glyph offset read through OFFSETTpl and prints it with an explicit sign. Its
 * title carries a one-based position among the parent's children. If reading the value fails, the
 * error is logged, the parent is marked as an error and a placeholder text is printed.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Implements the glyph offset field.
 * The value is printed with an explicit sign; the title carries the position among its siblings.
 */
public class OFFSET extends RichField {

    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
    private static final DecimalFormat DF;

    static {
        DF = (DecimalFormat)NumberFormat.getIntegerInstance();
        // The negative subpattern only supplies its minus prefix; digits and grouping come from
        // the positive part, so in an English locale 1234 prints as +1,234, -1234 as -1,234 and
        // zero as +0.
        DF.applyPattern("+#,##0;-#");
    }

    public OFFSET(L2ParentElement parentElement, RichFieldTpl template) {
        super(parentElement, template);
    }

    @Override
    public String getTitle() {
        // indexOf is zero-based, so the third child shows (3); a field not found among the
        // children would show (0).
        return super.getTitle() + " (" + (getParent().getChildren().indexOf(this) + 1) + ")";
    }

    @Override
    public String printValue() {
        try {
            return DF.format(getValue().asLong());
        } catch (L2Exception e) {
            LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
            getParent().setMarker(Marker.ERROR);
        }
        return "{Error}";
    }

    public NumberFormat getPrintValueNumberFormat() {
        return DF;
    }
}
