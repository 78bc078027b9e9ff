/*
 * Resource group begin record: its token name comes from BSF_RGrpNameTpl, and reading it also
 * builds a ResourceGroup object.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_RGrpNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.ResourceGroup;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class BRG extends BeginRecordFQN {
	
	public BRG(L2ParentElement parent, RichRecordTpl template) {
		super(parent, template);
	}
	
	@Override
	protected Class<? extends RichFieldTpl> getNameFieldClass() {
		return BSF_RGrpNameTpl.class;
	}
	
	@Override
	public boolean afterRead() {
		boolean good = super.afterRead();
		// This runs even when super.afterRead() returned false, and that result is then returned
		// unchanged.
		ResourceGroup.create(this);
		return good;
	}
}
