package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_AEGNameTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * Represents an EAG (End Active Environment Group) record.
 */
public class EAG extends EndRecord {

    /**
     * Constructs a new Object.
     * @param parent our parent
     * @param parserTpl the template
     */
	public EAG(
            final L2ParentElement parent,
			final RichRecordTpl parserTpl) {
        super(parent, parserTpl);
    }

    /**
     * @see de.obvitix.lookup2.parsers.afp.modca.records.EndRecord#getNameFieldClass()
     */
	@Override
	protected Class < ? extends RichFieldTpl > getNameFieldClass() {
		// EndRecord uses this template class to locate the name field that it compares with the
		// matching begin record.
		return BSF_AEGNameTpl.class;
	}
}
