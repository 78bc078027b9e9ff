/*
 * Defines the End Form Environment Group record, which adds only a choice of name field to the
 * inherited end-record behaviour.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_FEGNameTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class EFG extends EndRecord {
	
	public EFG(L2ParentElement pParentElement, RichRecordTpl pTemplate) {
		super(pParentElement, pTemplate);
	}

	/**
	 * Points the inherited name handling at BSF_FEGNameTpl.
	 */
	@Override
	protected Class<? extends RichFieldTpl> getNameFieldClass() {
		return BSF_FEGNameTpl.class;
	}
}
