/*
 * Maps each kind of parser tree element to an icon, and all icons load once when the enum class
 * initializes. Each constructor first looks in the shared JFace image registry under the constant
 * name plus _KEY. Only when nothing is stored there does it create the image from a path inside
 * the bundle that holds AFPParserFactory, and then it registers that image. getImage returns the
 * cached Image.
 */
package de.obvitix.lookup2.parsers.afp;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.FrameworkUtil;

/**
 * List of default icons
 * 
 * @category Icons
 */
@SuppressWarnings("nls")
public enum Icons {

	/**
	 * Several constants use the same file, such as folder_document.png here and in every container
	 * entry. The registry key comes from the constant name, so each of these constants still gets
	 * its own Image.
	 */
	PARSER("src/main/resources/icons/_16/folder_document.png"),
	// LOGICAL PAGE
	PAGE_LANDSCAPE("src/main/resources/icons/_16/document_orientation_landscape.png"),
	PAGE_LANDSCAPE_BACK("src/main/resources/icons/_16/document_orientation_landscape_back.png"),
	PAGE_PORTRAIT("src/main/resources/icons/_16/document_orientation_portrait.png"),
	PAGE_PORTRAIT_BACK("src/main/resources/icons/_16/document_orientation_portrait_back.png"),
	// INDEX GROUP
	INDEX_GROUP("src/main/resources/icons/_16/dictionary.png"),
	// RESOURCE GROUP
	RESOURCE_GROUP("src/main/resources/icons/_16/pieces.png"),
	RESOURCE_GRAY("src/main/resources/icons/_16/piece_gray.png"),
	RESOURCE_BLUE("src/main/resources/icons/_16/piece_blue.png"),
	RESOURCE_RED("src/main/resources/icons/_16/piece_red.png"),
	RESOURCE_GREEN("src/main/resources/icons/_16/piece_green.png"),
	RESOURCE_YELLOW("src/main/resources/icons/_16/piece_yellow.png"),
	RESOURCE_BROWN("src/main/resources/icons/_16/piece_brown.png"),
	// DOCUMENT GROUP
	DOCUMENT_GROUP("src/main/resources/icons/_16/book_open.png"),
	// OBJECT CONTAINER
	OBJECT_CONTAINER("src/main/resources/icons/_16/jar.png"),
	// SF GROUP
	SF_GROUP("src/main/resources/icons/_16/text_tree.png"),
	SF("src/main/resources/icons/_16/code.png"),
	SF_KEYWORDS("src/main/resources/icons/_16/wrench.png"),
	// TRIPLET FIELDS
	TRIPLET_CONTAINER("src/main/resources/icons/_16/folder_document.png"),
	TRIPLET("src/main/resources/icons/_16/bolt.png"),
	// OBJECT DATA
	CMR_SDF_CONTAINER("src/main/resources/icons/_16/folder_document.png"),
	CMR_SDF("src/main/resources/icons/_16/text_braille.png"),
	CMT_SDF_CONTAINER("src/main/resources/icons/_16/folder_document.png"),
	CMT_SDF("src/main/resources/icons/_16/text_braille.png"),
	GOCA_SDF_CONTAINER("src/main/resources/icons/_16/folder_document.png"),
	GOCA_SDF("src/main/resources/icons/_16/text_braille.png"),
	IOCA_SDF_CONTAINER("src/main/resources/icons/_16/folder_document.png"),
	IOCA_SDF("src/main/resources/icons/_16/text_braille.png"),
	PTOCA_SDF_CONTAINER("src/main/resources/icons/_16/folder_document.png"),
	PTOCA_SDF("src/main/resources/icons/_16/text_braille.png"),
	FOCA_SDF_CONTAINER("src/main/resources/icons/_16/folder_document.png"),
	FOCA_SDF("src/main/resources/icons/_16/text_braille.png"),
	BCOCA_SDF_CONTAINER("src/main/resources/icons/_16/folder_document.png"),
	BCOCA_SDF("src/main/resources/icons/_16/text_braille.png"),
	RAT_CONTAINER("src/main/resources/icons/_16/folder_document.png"),
	RAT_SDF("src/main/resources/icons/_16/text_braille.png"),
	// SPECIAL OBJECTS
	REPETITION("src/main/resources/icons/_16/document_page_number.png"),
	LINK("src/main/resources/icons/_16/link.png"),
	// PARSER internals
	LINE("src/main/resources/icons/_16/code.png"),
	// PADDING BYTES
	PADDING_BYTES("src/main/resources/icons/_16/garbage_can.png");

	/**
	 * This is a per-constant field. Java runs field initializers before the constructor body, so
	 * the registry is already set when the constructor uses it.
	 */
	private ImageRegistry imageRegistry = JFaceResources.getImageRegistry();

	private Image image;

	Icons(String imagePath) {
		// A null path leaves image null, so getImage would return null for that constant.
		if (imagePath != null) {
			String key = name().concat("_KEY");
			image = imageRegistry.get(key);
			// ImageRegistry.put rejects a key that is already in use. This check therefore also
			// stops the constructor from failing when the key was registered earlier.
			if (image == null) {
				image = ImageDescriptor
						.createFromURL(FileLocator.find(FrameworkUtil.getBundle(AFPParserFactory.class), new Path(imagePath))).createImage();
				imageRegistry.put(key, image);
			}
		}
	}

	/**
	 * Returns the same Image instance on every call, the one held in the registry.
	 */
	public Image getImage() {
		return image;
	}

}
