/*
 * Template for a hidden record of five property fields, CMRProp1Tpl through CMRProp5Tpl, read in
 * numeric order. Its length is CMRPropertiesContainerTpl.LENGTH_46 rather than the Tag length used
 * by the tag templates, and it registers no check. Matches are plain RichRecord objects rather
 * than Tag subclasses, so none of the Tag after-read handling applies.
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

public class UnknownPropertiesTpl extends RichRecordTpl {

	public static final UnknownPropertiesTpl INSTANCE = new UnknownPropertiesTpl();
	
	public UnknownPropertiesTpl() {
		super("CC Properties", null, Icons.CMR_SDF.getImage(), CMRPropertiesContainerTpl.LENGTH_46);
		// Hidden from view, though constitute still defines its five fields.
		setVisible(false);		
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
