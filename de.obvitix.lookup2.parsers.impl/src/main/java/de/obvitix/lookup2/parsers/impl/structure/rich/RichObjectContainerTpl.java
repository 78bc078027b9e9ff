/*
 * Abstract template for RichObjectContainer elements. It passes the id, title, icon and length
 * straight to its base class and has nothing to constitute.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.lookup2.parsers.api.structure.L2RichLengthTpl;

import org.eclipse.swt.graphics.Image;

public abstract class RichObjectContainerTpl
        extends AbstractRichContainerTpl<RichObjectContainer> {

    public RichObjectContainerTpl(final String id, 
    		                      final String title, 
    		                      final Image image,
                                  final L2RichLengthTpl<?> length) {
    	super(id, title, image, length);
    }

	@Override
	public void constitute() {
		//Empty
	}

}
