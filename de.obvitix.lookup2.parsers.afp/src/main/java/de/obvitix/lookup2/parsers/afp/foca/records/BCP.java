/*
 * Record object for BCP: it names BSF_CPNameTpl as the field that holds the begin name for
 * BeginRecord. After the record is read, it builds a CodePage from itself.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.foca.fields.BSF_CPNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.afp.objects.CodePage;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class BCP extends BeginRecord {

	public BCP(L2ParentElement parentElement, RichRecordTpl template) {
		super(parentElement,template);
	}

	@Override
	protected Class<? extends RichFieldTpl> getNameFieldClass() {
		return BSF_CPNameTpl.class;
	}
	
	@Override
	public boolean afterRead() {
		// Base handling runs first, and its result is returned unchanged; CodePage.create runs
		// whatever that result is.
		boolean result = super.afterRead();
		
		// == Interpret BSF/CP and store result to DOM ==
		CodePage.create(this);
		
		return result;
	}

}
