/*
 * Marker record labelled with its 1-based position among its parent's children.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * Renumbers the markers each time getLabel() is called.
 */
public class GMRKMarker extends RichRecord {

    public GMRKMarker(L2ParentElement parent, RichRecordTpl tpl) {
        super(parent, tpl);
    }

    @Override
    public String getLabel() {
        // Recomputed on each call: the third child gets "3. " plus its title, and a record missing
        // from the list gets "0. ".
        int c = getParent().getChildren().indexOf(this) + 1;
        return c + ". " + getTitle();
    }

}
