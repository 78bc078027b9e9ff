/*
 * Defines a hidden object descriptor container. Its length is taken from the ODescLen field
 * through LENGTH, and it offers six descriptor record templates as possible children. Instances
 * are plain RichContainers, so all the behaviour comes from the base class together with the
 * registered templates and the length rule.
 */
package de.obvitix.lookup2.parsers.afp.foca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.foca.fields.ODescLenTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.ObjDescAFMTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.ObjDescCIDTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.ObjDescCMapTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.ObjDescFMapTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.ObjDescNoneTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.ObjDescPFBTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLengthTpl;

/**
 * This container represents a optionally structured Object-Descriptor.
 * 
 *
 */
public class ObjectDescriptorContainerTpl extends RichContainerTpl {

	//ODesc in AFP terms
	public static final LengthFieldLengthTpl LENGTH = new LengthFieldLengthTpl(ODescLenTpl.INSTANCE, true);
	
	/**
	 * Declared after LENGTH on purpose, because static fields initialise in textual order and the
	 * constructor reads LENGTH. If INSTANCE came first, LENGTH would still be null when the
	 * constructor ran.
	 */
	public static final ObjectDescriptorContainerTpl INSTANCE = new ObjectDescriptorContainerTpl();
	 
	public ObjectDescriptorContainerTpl() {
		super("Object descriptor", null, Icons.FOCA_SDF_CONTAINER.getImage(), LENGTH); //$NON-NLS-1$
		// The container is hidden; only its child records appear.
		setVisible(false);
	}
	
	
	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.api.L2ElementTpl#constitute()
	 */
	@Override
	public void constitute() {
		
		// Registers the six descriptor record variants as candidate children: none, CMap, CID,
		// PFB, AFM and FMap.
		addElementTemplate(ObjDescNoneTpl.INSTANCE);
		addElementTemplate(ObjDescCMapTpl.INSTANCE);
		addElementTemplate(ObjDescCIDTpl.INSTANCE);
		addElementTemplate(ObjDescPFBTpl.INSTANCE);
		addElementTemplate(ObjDescAFMTpl.INSTANCE);
		addElementTemplate(ObjDescFMapTpl.INSTANCE);
		
	}


	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichElementTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	@Override
	public RichContainer instantiate(final L2ParentElement parentElement) {		
		// No custom read hooks are needed, so the generic container is enough.
		return new RichContainer(parentElement, this);
	}


}
