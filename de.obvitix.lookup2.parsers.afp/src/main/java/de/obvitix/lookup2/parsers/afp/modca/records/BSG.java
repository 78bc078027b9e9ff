/*
 * Begin record whose token name comes from BSF_REGNameTpl. It overrides no afterRead(), so only
 * the shared BeginRecord processing runs and no domain object is created.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_REGNameTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class BSG extends BeginRecord {
	
	public BSG(L2ParentElement parent, RichRecordTpl template) {
		super(parent, template);
	}
	
	@Override
	protected Class<? extends RichFieldTpl> getNameFieldClass() {
		return BSF_REGNameTpl.class;
	}
}
