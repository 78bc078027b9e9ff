/*
 * A hidden record template for the properties block when the CMRType variable equals "DL", using
 * the same LENGTH_46 as CCPropertiesTpl. All five fields come from CMRProp1Tpl through
 * CMRProp5Tpl, whereas the CC variant substitutes its own first, fourth and fifth.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.containers.CMRPropertiesContainerTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRProp1Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRProp2Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRProp3Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRProp4Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRProp5Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class DLPropertiesTpl extends RichRecordTpl {
	public static final DLPropertiesTpl INSTANCE = new DLPropertiesTpl(); 
	
	public DLPropertiesTpl() {
		super("DL Properties", null, Icons.CMR_SDF.getImage(), CMRPropertiesContainerTpl.LENGTH_46);
		setVisible(false);
		// Apart from the expected value "DL", this check is built exactly like the one in
		// CCPropertiesTpl, with the same leading 0 and the same CMRType variable.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("CMRType"), ValueFactory.createValue("DL")));
	}

	/**
	 * Fields are registered from the first to the fifth, the same order CCPropertiesTpl uses for
	 * its counterparts.
	 */
	public void constitute() {
		addElementTemplate(CMRProp1Tpl.INSTANCE);
		addElementTemplate(CMRProp2Tpl.INSTANCE);
		addElementTemplate(CMRProp3Tpl.INSTANCE);
		addElementTemplate(CMRProp4Tpl.INSTANCE);
		addElementTemplate(CMRProp5Tpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
