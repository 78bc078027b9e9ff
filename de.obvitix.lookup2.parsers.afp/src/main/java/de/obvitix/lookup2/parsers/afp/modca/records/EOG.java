/*
 * An end record that only supplies BSF_OEGNameTpl as its name field class and otherwise relies on
 * EndRecord. Unlike the other end records here, it adds no afterRead logic.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_OEGNameTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * 
 * EOG
 *
 */
public class EOG extends EndRecord {

	/**
	 * @see EndRecord#EndRecord(L2ParentElement, RichRecordTpl)
	 */
	public EOG(L2ParentElement aParentElement, RichRecordTpl aTemplate) {
		super(aParentElement, aTemplate);
	}

	/**
	 * @see EndRecord#getNameFieldClass()
	 */
	protected Class<? extends RichFieldTpl> getNameFieldClass() {
		return BSF_OEGNameTpl.class;
	}
}
