/*
 * Record object for BCF: it names BSF_CFNameTpl as the field that holds the begin name for
 * BeginRecord. After the record is read, it builds a CodedFont from itself.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.foca.fields.BSF_CFNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.afp.objects.CodedFont;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class BCF extends BeginRecord {

	public BCF(L2ParentElement parentElement, RichRecordTpl template) {
		super(parentElement,template);
	}

	@Override
	protected Class<? extends RichFieldTpl> getNameFieldClass() {
		return BSF_CFNameTpl.class;
	}

	@Override
	public boolean afterRead() {
		// Base handling runs first, and its result is returned unchanged; the CodedFont is created
		// whatever that result is.
		boolean result = super.afterRead();

		// == Interpret BSF/CF and store result to DOM ==
		CodedFont.create(this);

		return result;
	}

}
