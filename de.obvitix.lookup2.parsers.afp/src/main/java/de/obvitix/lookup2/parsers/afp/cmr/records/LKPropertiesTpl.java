/*
 * Hidden template for five LK property fields, guarded by a check that compares the variable
 * "CMRType" with "LK". Apart from that value, its identifier and the LKProp field templates, it
 * matches HTPropertiesTpl and IXPropertiesTpl, including the shared LENGTH_46 from
 * CMRPropertiesContainerTpl. instantiate returns a plain RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.containers.CMRPropertiesContainerTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.LKProp1Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.LKProp2Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.LKProp3Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.LKProp4Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.LKProp5Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class LKPropertiesTpl extends RichRecordTpl {
	
	public static final LKPropertiesTpl INSTANCE = new LKPropertiesTpl();

	public LKPropertiesTpl() {
		// The length comes from CMRPropertiesContainerTpl rather than from a FixedLengthTpl built
		// here.
		super("LK Properties", null, Icons.CMR_SDF.getImage(), CMRPropertiesContainerTpl.LENGTH_46);
		setVisible(false);
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("CMRType"), ValueFactory.createValue("LK")));
	}
	
	public void constitute() {
		addElementTemplate(LKProp1Tpl.INSTANCE);
		addElementTemplate(LKProp2Tpl.INSTANCE);
		addElementTemplate(LKProp3Tpl.INSTANCE);
		addElementTemplate(LKProp4Tpl.INSTANCE);
		addElementTemplate(LKProp5Tpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		// Creates a new plain RichRecord per call, so no subclass overrides its label.
		return new RichRecord(parent, this);
	}
}
