/*
 * Runtime selection created by Data0004Tpl and Data3025Tpl; it changes only how the element is
 * labelled.
 */
package de.obvitix.lookup2.parsers.afp.cmr.selections;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionTpl;

public class DataSel extends RichSelection
{
    public DataSel(L2ParentElement parent, RichSelectionTpl template)
    {
        super(parent, template);
    }

    /**
     * Joins id and title with one space, e.g. id "<0004>" and title "Comment" give "<0004>
     * Comment".
     */
    public String getLabel()
    {
        return getId() + " " + getTitle();
    }
}
