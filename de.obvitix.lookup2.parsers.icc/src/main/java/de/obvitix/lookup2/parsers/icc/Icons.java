package de.obvitix.lookup2.parsers.icc;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.FrameworkUtil;

/**
 * Definitions to create the icons for the ICC profile parser plugins.
 * 
 */
public enum Icons {

	PARSER("src/main/resources/icons/_16/folder_document.png"),
	TAG("src/main/resources/icons/_16/code.png"),
	LINK("src/main/resources/icons/_16/link.png");


	/**
	 * Images are cached in the shared JFace registry under "<NAME>_KEY", so later loads reuse the
	 * stored image instead of creating another.
	 */
	private Icons(String imagePath) {
		if (imagePath != null) {
			String key = this.name().concat("_KEY");
			image = imageRegistry.get(key);
			if (image == null) {
				image =  ImageDescriptor.createFromURL(FileLocator.find(FrameworkUtil.getBundle(ICCFactory.class), new Path(imagePath))).createImage();
				imageRegistry.put(key, image);
			}
		}
	}

    /**
     * Declared after the constants but assigned before the constructor body runs, because instance
     * field initializers precede it.
     */
    private ImageRegistry imageRegistry = JFaceResources.getImageRegistry(); 

	/** Image that should be associated with this value. */
	private Image image;
	/**
	 * @return Returns the image.
	 */
	public Image getImage() {
		return this.image;
	}
}
