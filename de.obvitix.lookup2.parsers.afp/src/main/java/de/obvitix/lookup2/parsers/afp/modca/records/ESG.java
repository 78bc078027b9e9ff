package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_REGNameTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * The End Resource Environment Group (ESG) structured field.
 *
 */
public class ESG extends EndRecord {

    /**
     * C'tor.
     *
     * @param parentElement
     *            Parent.
     * @param tpl
     *            Template instance.
     */
    public ESG(final L2ParentElement parentElement, final RichRecordTpl tpl) {
        // ESG adds no end-of-structure handling of its own; only name extraction from EndRecord
        // applies.
        super(parentElement, tpl);
    }

    /*
     * (non-Javadoc)
     *
     * @see de.obvitix.lookup2.parsers.afp.modca.records.EndRecord#getNameFieldClass()
     */
    @Override
    protected Class<? extends RichFieldTpl> getNameFieldClass() {
        // Must match the name field used in ESGTpl.constitute, or no short name is read.
        return BSF_REGNameTpl.class;
    }

}
