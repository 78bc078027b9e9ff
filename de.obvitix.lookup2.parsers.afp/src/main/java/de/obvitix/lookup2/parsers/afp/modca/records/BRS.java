/*
 * Resource begin record: its token name comes from BSF_RSNameTpl, and reading it also builds an
 * EmbeddedResource object.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_RSNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.EmbeddedResource;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class BRS extends BeginRecordFQN {
	
	public BRS(L2ParentElement parent, RichRecordTpl template) {
		super(parent, template);
	}
	
	@Override
	protected Class<? extends RichFieldTpl> getNameFieldClass() {
		return BSF_RSNameTpl.class;
	}
	
	@Override
	public boolean afterRead() {
		boolean good = super.afterRead();
		// This runs whether or not super.afterRead() succeeded, and that result is then returned
		// unchanged.
		EmbeddedResource.create(this);
		return good;
	}
}
