/*
 * Holds one parsed resource and shapes how it is displayed. Its label gains the long name of the
 * BRS record beneath it. Its image is chosen from the resource object type field found in its
 * subtree, falling back to a gray resource icon.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.modca.records.BRS;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ObjTypeT21ROTTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;

import org.eclipse.swt.graphics.Image;

public class ResourceContainer extends RichContainerContext {

	/**
	 * CTor
	 * @param parent
	 * @param tpl
	 */
	public ResourceContainer(L2ParentElement parent, RichContainerTpl tpl) {
		super(parent, tpl);
	}
	
	@Override
	public String getLabel() {
		// When no BRS is found, or its long name is null or empty, the base label is left
		// unchanged.
		BRS brs = findDown(BRS.class);
		if( brs != null && brs.getLongName() != null && !brs.getLongName().isEmpty()) {
			return super.getLabel() + ": " + brs.getLongName();
		} else {
			return super.getLabel();
		}
	}

	public Image getImage() {
		// find object type to provide correct icon
		RichField objTypeField = (RichField) this.findDownTpl(ObjTypeT21ROTTpl.class);
		// The casts assume the field found by template is a RichField and its matching entity is a
		// ResourceObjectTypes; any other type throws ClassCastException. A null field and a null
		// entity both fall through to RESOURCE_GRAY.
		if (objTypeField != null) {
			ResourceObjectTypes resObjType = (ResourceObjectTypes) objTypeField.matchingEntity();
			if (resObjType != null) {
				return resObjType.getIcon().getImage();
			}
		}				
		return Icons.RESOURCE_GRAY.getImage();
	}

}
