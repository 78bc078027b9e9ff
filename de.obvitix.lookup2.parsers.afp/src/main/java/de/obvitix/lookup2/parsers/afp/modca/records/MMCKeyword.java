/*
 * Record for one MMC keyword entry. Its label joins its ID and its title with a single space, and
 * each keyword template's instantiate method creates one of these.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class MMCKeyword extends RichRecord {

    /**
     * CTOR
     */
    public MMCKeyword(L2ParentElement parentElement, RichRecordTpl template) {
        super(parentElement, template);
    }

    @Override
    public String getLabel() {
        return getId() + " " + getTitle();
    }
}
