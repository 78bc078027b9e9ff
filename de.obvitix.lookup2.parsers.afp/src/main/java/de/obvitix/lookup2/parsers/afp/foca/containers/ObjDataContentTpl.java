/*
 * Template for the font binary data container; it creates ObjDataContent elements and declares no
 * length of its own.
 */
package de.obvitix.lookup2.parsers.afp.foca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichObjectContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichObjectContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.NoLengthTpl;

/**
 * Template for {@link ObjDataContent}.
 *
 */
public class ObjDataContentTpl extends RichObjectContainerTpl {

	/**
	 * Shared template instance, so every parent can reference the same definition.
	 */
	public static final ObjDataContentTpl INSTANCE = new ObjDataContentTpl();
	
	public ObjDataContentTpl() {
		// NoLengthTpl is used because the content comes from the ObjData buffer rather than from a
		// length in the stream.
		super("Font binary data", null, Icons.OBJECT_CONTAINER.getImage(), NoLengthTpl.INSTANCE); //$NON-NLS-1$
	}
	
	@Override
	public RichObjectContainer instantiate(final L2ParentElement parentElement) {		
		// Each call creates a new container bound to this template.
		return new ObjDataContent(parentElement, this);
	}


}
