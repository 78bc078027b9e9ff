package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_DEGNameTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * Represents an EDG (End Document Environment Group) record.
 */
public class EDG extends EndRecord {

    /**
     * Constructs a new Object.
     * @param parent our parent
     * @param parserTpl the template
     */
	public EDG(
            final L2ParentElement parent,
			final RichRecordTpl parserTpl) {
        super(parent, parserTpl);
    }

    /**
     * @see de.obvitix.lookup2.parsers.afp.modca.records.EndRecord#getNameFieldClass()
     */
	@Override
	protected Class < ? extends RichFieldTpl > getNameFieldClass() {
		// EndRecord uses this template class to locate the name field of the document environment
		// group end record.
		return BSF_DEGNameTpl.class;
	}
}
