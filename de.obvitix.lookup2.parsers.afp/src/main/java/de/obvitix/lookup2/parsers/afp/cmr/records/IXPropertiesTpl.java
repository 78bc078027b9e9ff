/*
 * Hidden template for five generic CMR property fields, guarded by a check that compares the
 * variable "CMRType" with "IX". It has the same length constant, icon and structure as
 * HTPropertiesTpl and LKPropertiesTpl. Only the identifier, the compared value and the CMRProp
 * field templates differ, and instantiate yields a plain RichRecord.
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

/** Generic tuples of properties.
 */
public class IXPropertiesTpl extends RichRecordTpl {
	
	public static final IXPropertiesTpl INSTANCE = new IXPropertiesTpl();
	
	public IXPropertiesTpl() {
		super("IX Properties", null, Icons.CMR_SDF.getImage(), CMRPropertiesContainerTpl.LENGTH_46);
		setVisible(false);
		// The check is added in the constructor, so it is in place before any call to constitute
		// can register fields.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("CMRType"), ValueFactory.createValue("IX")));
	}
	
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
