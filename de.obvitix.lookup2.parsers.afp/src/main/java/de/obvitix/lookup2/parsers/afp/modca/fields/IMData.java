package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;

/**
 * Field whose raw bytes are kept but never rendered; only the placeholder text below reaches the
 * display.
 */
public class IMData extends RichField {

    public IMData(final L2ParentElement parentElement, final RichFieldTpl template) {
        super(parentElement, template);
    }

    /*
     * Image raster data is not decoded, so a fixed text is shown instead of the raw value.
     */
    @Override
    public String printValue() {
        return "{Image Raster Data}"; //I18N
    }
}
