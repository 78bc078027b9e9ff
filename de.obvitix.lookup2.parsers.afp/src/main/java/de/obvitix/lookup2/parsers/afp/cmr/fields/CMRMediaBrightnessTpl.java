/*
 * Defines the Brightness text field, UTF-16BE with a length of six, and a shared INSTANCE whose
 * instantiate gives each parent a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;

/**
 * Media Brightness field definition.
 */
public class CMRMediaBrightnessTpl extends RichFieldTpl {
    public static final CMRMediaBrightnessTpl INSTANCE = new CMRMediaBrightnessTpl();

    public CMRMediaBrightnessTpl() {
        // Reading LENGTH_6 from CMRMediaWeightTpl loads that class first, and weight, color and
        // brightness then share one length template.
        super("Brightness", "Media Brightness",
            CMRMediaWeightTpl.LENGTH_6,
            StringText.UTF_16BE
        );
    }

    public RichField instantiate(L2ParentElement parent) {
        return new RichField(parent, this);
    }
}
