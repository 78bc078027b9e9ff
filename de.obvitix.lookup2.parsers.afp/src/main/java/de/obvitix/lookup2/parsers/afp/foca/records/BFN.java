/*
 * Record object for BFN: it names BSF_CSNameTpl as the field that holds the begin name for
 * BeginRecord. After the record is read, it builds a CharacterSet from itself.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.foca.fields.BSF_CSNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.afp.objects.CharacterSet;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class BFN extends BeginRecord {

	public BFN(L2ParentElement parentElement, RichRecordTpl template) {
		super(parentElement,template);
	}

	@Override
	protected Class<? extends RichFieldTpl> getNameFieldClass() {
		return BSF_CSNameTpl.class;
	}

	@Override
	public boolean afterRead() {
		// Base handling runs first, and its result is returned unchanged; CharacterSet.create runs
		// whatever that result is.
		boolean result = super.afterRead();

		// == Interpret BSF/CS and store result to DOM ==
		CharacterSet.create(this);
		
		return result;
	}

}
