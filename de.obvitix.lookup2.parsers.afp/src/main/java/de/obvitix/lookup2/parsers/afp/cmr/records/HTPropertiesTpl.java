/*
 * Hidden template for a block of five HT property fields, sharing the length
 * CMRPropertiesContainerTpl.LENGTH_46 with the IX and LK property templates. The constructor adds
 * a CheckExpressionMatch that compares the variable "CMRType" with the value "HT". The three
 * property templates differ only in that value, their identifier and their field templates.
 * instantiate returns a plain RichRecord, not one of the labelled subclasses.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.containers.CMRPropertiesContainerTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.HTProp1Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.HTProp2Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.HTProp3Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.HTProp4Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.HTProp5Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class HTPropertiesTpl extends RichRecordTpl {
	
	public static final HTPropertiesTpl INSTANCE = new HTPropertiesTpl();

	public HTPropertiesTpl() {
		super("HT Properties", null, Icons.CMR_SDF.getImage(), CMRPropertiesContainerTpl.LENGTH_46);
		// Set invisible, unlike the data group templates, which leave visibility as it is.
		setVisible(false);
		// The same 0 and "CMRType" appear in IXPropertiesTpl and LKPropertiesTpl; only the
		// compared value differs.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("CMRType"), ValueFactory.createValue("HT")));
	}
	
	public void constitute() {
		addElementTemplate(HTProp1Tpl.INSTANCE);
		addElementTemplate(HTProp2Tpl.INSTANCE);
		addElementTemplate(HTProp3Tpl.INSTANCE);
		addElementTemplate(HTProp4Tpl.INSTANCE);
		addElementTemplate(HTProp5Tpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
