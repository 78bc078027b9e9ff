/*
 * Abstract template for a loop. It pairs a single element template with offset attributes and
 * holds a repetition count given either as an int or as an expression. Each setter replaces the
 * one entry in elementTemplates, wrapping the element in fixed-offset or expression-offset
 * attributes with a lazy flag. Element templates with no length are refused with an error, and any
 * earlier entry is kept. getElementTemplates runs constitute once, on first access, before
 * returning the list, and RichLoop reads that list together with getRepetition while loading.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.structure.L2RichElementTpl;
import de.obvitix.lookup2.parsers.api.structure.L2RichExpressionTpl;
import de.obvitix.lookup2.parsers.api.structure.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.structure.rich.attributes.FixOffsetAttributes;
import de.obvitix.lookup2.parsers.impl.structure.rich.attributes.OffsetAttributes;
import de.obvitix.lookup2.parsers.impl.structure.rich.attributes.VariableOffsetAttributes;
import de.obvitix.lookup2.parsers.impl.structure.rich.lengths.NoLengthTpl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.FrameworkUtil;

public abstract class RichLoopTpl extends AbstractRichRecordTpl<RichLoop> {

	private final static CdoLogger LOGGER = new CdoLogger("System");

 	private final static String LOOP_IMAGE_KEY = "LoopImage";
	/**
	 * The path is resolved inside the bundle that contains RichLoop, through FileLocator.find.
	 */
	private final static IPath LOOP_IMAGE_PATH = new Path("src/main/resources/icons/_16/arrow_loop2.png");
	
	private final static Image LOOP_IMAGE;
	static {
		Image tmpImage = null;
		ImageRegistry imageRegistry = JFaceResources.getImageRegistry();
		tmpImage = imageRegistry.get(LOOP_IMAGE_KEY);
		if (tmpImage == null) {
			tmpImage = ImageDescriptor.createFromURL(FileLocator.find(FrameworkUtil.getBundle(RichLoop.class), LOOP_IMAGE_PATH)).createImage();
			imageRegistry.put(LOOP_IMAGE_KEY, tmpImage);
		}
		LOOP_IMAGE = tmpImage;
	}


    /**
     * This holds an Integer boxed from the int constructor or an L2RichExpressionTpl. RichLoop
     * tells the two apart with instanceof.
     */
    private final Object repetition;
	
	/**
	 * Holds at most one entry, because every setter clears the list before adding.
	 */
	private List<RichElementAttributeSet<OffsetAttributes>> elementTemplates = new ArrayList<>();

	/**
	 * Ensures that constitute runs only on the first call to getElementTemplates.
	 */
	private boolean constituted = false;
	
    public RichLoopTpl(final String id,
    		           final String title,
                       final L2RichLengthTpl<?> length,
                       final int repetition) {
    	super(id, title, LOOP_IMAGE, length);
        this.repetition = repetition;
    }

    public RichLoopTpl(final String id,
    		           final String title,
                       final L2RichLengthTpl<?> length,
                       final L2RichExpressionTpl repetitionEx) {
    	super(id, title, LOOP_IMAGE, length);
        this.repetition = repetitionEx;
    }

    /**
     * The flag is set only after constitute returns. If constitute throws, the flag stays false
     * and the next call runs it again.
     */
    List<RichElementAttributeSet<OffsetAttributes>> getElementTemplates() {
    	if (!constituted) {
    		constitute();
        	constituted = true;
    	}
    	return elementTemplates;
    }
    
    public void setElementTemplate(final L2RichElementTpl<?> elementTemplate) {
    	// The int 0 widens to long and selects the fixed-offset overload, which gives a non-lazy
    	// element at offset 0.
    	setElementTemplateInternal(0, elementTemplate, false);
    }
    
    public void setElementTemplate(final long fixOffset, final L2RichElementTpl<?> elementTemplate) {
    	setElementTemplateInternal(fixOffset, elementTemplate, false);
    }

    public void setElementTemplate(final L2RichExpressionTpl varOffset, final L2RichElementTpl<?> elementTemplate) {
    	setElementTemplateInternal(varOffset, elementTemplate, false);
    }
    
    /**
     * Lazy reading is refused for an element that is invisible and whose length binds late. The
     * warning names this template's class and the element's class, and the element is then stored
     * as non-lazy. The two overloads below make the same check.
     */
    public void setLazyElementTemplate(final L2RichElementTpl<?> elementTemplate) {
        boolean lazy = true;
        if (!elementTemplate.isVisible() && elementTemplate.getLengthTpl().isLateBinding()) {
        	LOGGER.warn(Messages.getString("LAZY_FLAG_NOT_VALID_ON_INVISIBLE_LATE_BINDING_LENGTH_ELEMENTS"),
        			    getClass().getSimpleName(), elementTemplate.getClass().getSimpleName());
        	lazy = false;
        }
    	setElementTemplateInternal(0, elementTemplate, lazy);
    }
    
    public void setLazyElementTemplate(final long fixOffset, final L2RichElementTpl<?> elementTemplate) {
        boolean lazy = true;
        if (!elementTemplate.isVisible() && elementTemplate.getLengthTpl().isLateBinding()) {
        	LOGGER.warn(Messages.getString("LAZY_FLAG_NOT_VALID_ON_INVISIBLE_LATE_BINDING_LENGTH_ELEMENTS"),
        			    getClass().getSimpleName(), elementTemplate.getClass().getSimpleName());
        	lazy = false;
        }
    	setElementTemplateInternal(fixOffset, elementTemplate, lazy);
    }
    
    public void setLazyElementTemplate(final L2RichExpressionTpl varOffset, final L2RichElementTpl<?> elementTemplate) {
        boolean lazy = true;
        if (!elementTemplate.isVisible() && elementTemplate.getLengthTpl().isLateBinding()) {
        	LOGGER.warn(Messages.getString("LAZY_FLAG_NOT_VALID_ON_INVISIBLE_LATE_BINDING_LENGTH_ELEMENTS"),
        			    getClass().getSimpleName(), elementTemplate.getClass().getSimpleName());
        	lazy = false;
        }
    	setElementTemplateInternal(varOffset, elementTemplate, lazy);
    }

	/**
	 * A length-less element template is rejected with an error log and leaves the current entry in
	 * place. Otherwise it replaces the single entry, using fixed-offset attributes.
	 */
	void setElementTemplateInternal(final long fixOffset, final L2RichElementTpl<?> elementTemplate, final boolean lazy) {
        if (elementTemplate.getLengthTpl() instanceof NoLengthTpl) {
            LOGGER.error(Messages.getString("NO_LENGTH_ELEMENTS_NOT_ALLOWED_AS_CONTAINER_CHILDS"), 
            		     elementTemplate.getClass().getSimpleName(), getClass().getSimpleName());
        	return;
        }
    	elementTemplates.clear();
        elementTemplates.add(new RichElementAttributeSet<OffsetAttributes>(elementTemplate, new FixOffsetAttributes(fixOffset, true, lazy)));
	}

    /**
     * Same rule as the fixed-offset variant, but the offset is an expression that is evaluated
     * later against the reading element's context.
     */
    void setElementTemplateInternal(final L2RichExpressionTpl varOffset, final L2RichElementTpl<?> elementTemplate, final boolean lazy) {
        if (elementTemplate.getLengthTpl() instanceof NoLengthTpl) {
            LOGGER.error(Messages.getString("NO_LENGTH_ELEMENTS_NOT_ALLOWED_AS_CONTAINER_CHILDS"), 
            		     elementTemplate.getClass().getSimpleName(), getClass().getSimpleName());
        	return;
        }
    	elementTemplates.clear();
        elementTemplates.add(new RichElementAttributeSet<OffsetAttributes>(elementTemplate, new VariableOffsetAttributes(varOffset, true, lazy)));
	}

	public Object getRepetition() {
		return repetition;
	}

}
