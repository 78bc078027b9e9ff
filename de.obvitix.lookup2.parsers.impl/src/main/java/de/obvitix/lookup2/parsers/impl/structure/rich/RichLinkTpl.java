package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.lookup2.parsers.api.structure.L2ParentElement;
import de.obvitix.lookup2.parsers.api.structure.L2RichElementTpl;
import de.obvitix.lookup2.parsers.api.structure.L2RichExpressionTpl;
import de.obvitix.lookup2.parsers.api.structure.L2RichLinkTpl;
import de.obvitix.lookup2.parsers.impl.structure.rich.lengths.NoLengthTpl;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.FrameworkUtil;

/**
 * Template for a link element: it holds the target id, an order key, the template of the element
 * to show and an optional offset, and builds a RichLink on instantiate.
 */
public class RichLinkTpl extends AbstractRichParentElementTpl<RichLink> implements L2RichLinkTpl<RichLink> {

	private final static String LINK_IMAGE_KEY = "LinkImage";
	private final static IPath LINK_IMAGE_PATH = new Path("src/main/resources/icons/_16/link.png");
	
	/**
	 * Resolved once per class load and shared through the JFace image registry, so every link
	 * template uses the same Image instance instead of creating one per template.
	 */
	private final static Image LINK_IMAGE;
	static {
		Image tmpImage = null;
		ImageRegistry imageRegistry = JFaceResources.getImageRegistry();
		tmpImage = imageRegistry.get(LINK_IMAGE_KEY);
		// Only the first class to need the key creates and registers the image; later loads reuse
		// the registered one, so it is never disposed here.
		if (tmpImage == null) {
			// The path is resolved inside the bundle that holds RichLink, not the file system.
			tmpImage = ImageDescriptor.createFromURL(FileLocator.find(FrameworkUtil.getBundle(RichLink.class), LINK_IMAGE_PATH)).createImage();
			imageRegistry.put(LINK_IMAGE_KEY, tmpImage);
		}
		LINK_IMAGE = tmpImage;
	}

    private final L2RichElementTpl<?> elementTemplate;

    private final Comparable<?> linkTargetId;

    /**
     * Holds either a Comparable or an L2RichExpressionTpl, depending on the constructor used;
     * readers have to check the type.
     */
    private final Object orderKey;

    /**
     * Null for the default variant, a boxed Long for a fixed offset, or an L2RichExpressionTpl for
     * a variable offset; any other type never occurs.
     */
    private final Object offset;

    private final boolean lazy;

    /**
     * Default Variant:<br>
     * Offset for append children is start of this field's hex view interval.<br>
     *
     * @param linkTargetId
     * @param orderKey
     * @param elementTemplate
     */
    public RichLinkTpl(final Comparable<?> linkTargetId,
            final Comparable<?> orderKey,
            final L2RichElementTpl<?> elementTemplate) {
        // The short constructors always create a non-lazy link with no offset.
        this(linkTargetId, orderKey, elementTemplate, false);
    }

    /**
     * Default Variant:<br>
     * Offset for append children is start of this field's hex view interval.<br>
     *
     * @param linkTargetId
     * @param orderKeyEx
     * @param elementTemplate
     */
    public RichLinkTpl(final Comparable<?> linkTargetId,
            final L2RichExpressionTpl orderKeyEx,
            final L2RichElementTpl<?> elementTemplate) {
        this(linkTargetId, orderKeyEx, elementTemplate, false);
    }

    /**
     * This variant is followed by binding offset of appended children, to the link target.<br>
     *
     * @param linkTargetId
     * @param orderKey
     * @param elementTemplate
     * @param lazy
     */
    public RichLinkTpl(final Comparable<?> linkTargetId,
            final Comparable<?> orderKey,
            final L2RichElementTpl<?> elementTemplate,
            final boolean lazy) {
    	// Links carry no own id and never consume bytes, so the length is always NoLengthTpl.
    	super("Link", null, LINK_IMAGE, NoLengthTpl.INSTANCE);
        this.elementTemplate = elementTemplate;
        this.linkTargetId = linkTargetId;
        this.orderKey = orderKey;
        this.offset = null;
        this.lazy = lazy;
    }

    /**
     * This variant is followed by binding offset of appended children, to the link target.<br>
     * 
     * @param linkTargetId
     * @param orderKey
     * @param fixOffset
     * @param elementTemplate
     * @param lazy 
     */
    public RichLinkTpl(final Comparable<?> linkTargetId,
            final Comparable<?> orderKey,
            final long fixOffset,
            final L2RichElementTpl<?> elementTemplate,
            final boolean lazy) {
    	super("Link", null, LINK_IMAGE, NoLengthTpl.INSTANCE);
        this.elementTemplate = elementTemplate;
        this.linkTargetId = linkTargetId;
        this.orderKey = orderKey;
        // Autoboxed to Long, which lets getOffset tell a fixed offset from an expression by its
        // type.
        this.offset = fixOffset;
        this.lazy = lazy;
    }



	/**
     * This variant is followed by binding offset of appended children, to the link target.<br>
     * 
     * @param linkTargetId
     * @param orderKey
     * @param varOffset 
     * @param elementTemplate
     * @param lazy 
     */
    public RichLinkTpl(final Comparable<?> linkTargetId,
            final Comparable<?> orderKey,
            final L2RichExpressionTpl varOffset,
            final L2RichElementTpl<?> elementTemplate,
            final boolean lazy) {
    	super("Link", null, LINK_IMAGE, NoLengthTpl.INSTANCE);
        this.elementTemplate = elementTemplate;
        this.linkTargetId = linkTargetId;
        this.orderKey = orderKey;
        this.offset = varOffset;
        this.lazy = lazy;
    }
    
    /**
     * Default Variant:<br>
     * Offset for append children is start of this field's hex view interval.<br>
     *
     * @param linkTargetId
     * @param orderKeyEx
     * @param elementTemplate
     * @param lazy
     */
    public RichLinkTpl(final Comparable<?> linkTargetId,
            final L2RichExpressionTpl orderKeyEx,
            final L2RichElementTpl<?> elementTemplate,
            final boolean lazy) {
    	super("Link", null, LINK_IMAGE, NoLengthTpl.INSTANCE);
        this.linkTargetId = linkTargetId;
        this.orderKey = orderKeyEx;
        this.elementTemplate = elementTemplate;
        this.offset = null;
        this.lazy = lazy;
    }

    /**
     * This variant is followed by binding offset of appended children, to the link target.<br>
     *
     * @param linkTargetId
     * @param orderKeyEx
     * @param fixOffset
     * @param elementTemplate
     * @param lazy
     */
    public RichLinkTpl(final Comparable<?> linkTargetId,
            final L2RichExpressionTpl orderKeyEx,
            final long fixOffset,
            final L2RichElementTpl<?> elementTemplate,
            final boolean lazy) {
    	super("Link", null, LINK_IMAGE, NoLengthTpl.INSTANCE);
    	this.linkTargetId = linkTargetId;
        this.orderKey = orderKeyEx;
        this.elementTemplate = elementTemplate;
        this.offset = fixOffset;
        this.lazy = lazy;
    }

    /**
     * This variant is followed by binding offset of appended children, to the link target.<br>
     *
     * @param linkTargetId
     * @param orderKeyEx
     * @param varOffset
     * @param elementTemplate
     * @param lazy
     */
    public RichLinkTpl(final Comparable<?> linkTargetId,
            final L2RichExpressionTpl orderKeyEx,
            final L2RichExpressionTpl varOffset,
            final L2RichElementTpl<?> elementTemplate,
            final boolean lazy) {
    	super("Link", null, LINK_IMAGE, NoLengthTpl.INSTANCE);
        this.linkTargetId = linkTargetId;
        this.orderKey = orderKeyEx;
        this.elementTemplate = elementTemplate;
        this.offset = varOffset;
        this.lazy = lazy;
    }

	/**
	 * Nothing to build: all parts of the link are fixed at construction.
	 */
	@Override
	public void constitute() {
		//Empty
	}
    
    public L2RichElementTpl<?> getElementTemplate() {
		return elementTemplate;
	}

    public Comparable<?> getLinkTargetId() {
        return linkTargetId;
    }

    public Object getOrderKey() {
        return orderKey;
    }

    public boolean isLazy() {
        return lazy;
    }

    public Object getOffset() {
        return offset;
    }

	@Override
	public RichLink instantiate(final L2ParentElement parentElement) {
		return new RichLink(parentElement, this);
	}

}
