/*
 * A hidden record template for the properties block of a CMR whose CMRType variable equals "CC".
 * It shares LENGTH_46 from CMRPropertiesContainerTpl with DLPropertiesTpl. Its field list follows
 * that template except that the first, fourth and fifth fields use CC-specific templates, while
 * the second and third reuse the CMR ones.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.containers.CMRPropertiesContainerTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CCProp1Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CCProp4Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CCProp5Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRProp2Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRProp3Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class CCPropertiesTpl extends RichRecordTpl {
	public static final CCPropertiesTpl INSTANCE = new CCPropertiesTpl(); 
	
	public CCPropertiesTpl() {
		super("CC Properties", null, Icons.CMR_SDF.getImage(), CMRPropertiesContainerTpl.LENGTH_46);
		setVisible(false);
		// Compares the CMRType variable with the string "CC"; DLPropertiesTpl tests the same
		// variable against "DL", so each of the two property layouts has its own expected value.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("CMRType"), ValueFactory.createValue("CC")));
	}

	public void constitute() {
		addElementTemplate(CCProp1Tpl.INSTANCE);
		addElementTemplate(CMRProp2Tpl.INSTANCE);
		addElementTemplate(CMRProp3Tpl.INSTANCE);
		addElementTemplate(CCProp4Tpl.INSTANCE);
		addElementTemplate(CCProp5Tpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
