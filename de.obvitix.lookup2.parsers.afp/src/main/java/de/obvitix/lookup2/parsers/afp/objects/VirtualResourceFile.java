/*
 * Wraps a resource that is known only by a file name or identifier as one node in the object tree,
 * holding at most one parsed resource object. The constructor derives the identifier and an
 * optional short extension from the name. The many container interfaces all route to that single
 * slot: each add replaces it, each remove clears it, and each typed getter exposes it only when it
 * has the matching class. Image, start and end elements and alternate names are delegated to the
 * held object. createVirtual registers a new instance with the DOM root's registry and context,
 * and rewind hands the "most recent object" context back to the parent.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.decorators.BoldItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2Decorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements every typed container interface, but it stores only one resource in resourceObject
 * rather than one list per type.
 */
public class VirtualResourceFile extends AbstractAfpObject implements INamedObject, IResourceContainer, IBarcodesContainer, IGraphicsContainer,
		                                                                      IImagesContainer, IDataResourcesContainer, IOverlaysContainer, IPageSegmentsContainer,
		                                                                      IPresentationTextObjectsContainer, ICharacterSetsContainer,
		                                                                      ICodePagesContainer, ICodedFontsContainer, IFormMapsContainer, IPageMapsContainer {

	/**
	 * Name without the split-off extension; with extension it forms getLongName(), and with
	 * objectType it is the basis of equals and hashCode.
	 */
	private String identifier;

	/**
	 * Stays null when the file name has no suitable dot; the second constructor may set it to any
	 * value, including blank.
	 */
	private String extension;

	private ResourceObjectTypes objectType;
	/**
	 * The single parsed resource; stays null until an add or setResourceObject call, and the
	 * delegating getters then return null.
	 */
	private IResource resourceObject;

	/**
	 * Passes null start and end elements to the superclass, because this node has no structured
	 * fields of its own; getStartElement and getEndElement take them from resourceObject instead.
	 */
	public VirtualResourceFile(L2DOMObject parent, Path file, ResourceObjectTypes objectType) {
		super(parent, null, null);
		this.identifier = file.getFileName().toString();
		this.extension = null;
		// Splits at the first dot only when it is not the first character and at most five
		// characters follow it. For "F1ABC.FDF", dotPos is 5 and the length is 9, so 5 >= 3 gives
		// identifier "F1ABC" and extension "FDF". For "report.tar.gz", 6 < 7, so the whole name
		// stays the identifier. A leading dot (dotPos 0) is never split.
		int dotPos = this.identifier.indexOf('.');
		if (dotPos > 0 && dotPos >= this.identifier.length() - 6) {
			this.extension = this.identifier.substring(dotPos + 1);
			this.identifier = this.identifier.substring(0, dotPos);
		}
		this.objectType = objectType;
	}

	public VirtualResourceFile(L2DOMObject parent, String identifier, String extension, ResourceObjectTypes objectType) {
		super(parent, null, null);
		this.identifier = identifier;
		this.extension = extension;
		this.objectType = objectType;
	}

	@Override
	public String getType() {
		return "Resource File (Virtual)";
	}

	@Override
	public String getLabel() {
		return this.getIdentifier();
	}

	@Override
	public org.eclipse.swt.graphics.Image getImage() {
		return this.resourceObject != null ? this.resourceObject.getImage() : null;
	}

	/**
	 * Only a held FormMap counts as a child, so every other resource type shows this node as a
	 * leaf.
	 */
	@Override
	public boolean hasChildren() {
		return resourceObject instanceof FormMap;
	}

	/**
	 * Callers must check hasChildren() first. With any other non-null type the cast throws
	 * ClassCastException, and with no resource the list holds a single null.
	 */
	@Override
	public List<L2DOMObject> getChildren() {
		return Arrays.asList((FormMap) this.resourceObject);
	}

	/**
	 * Reaches one level further than hasChildren(): true only when the held FormMap itself has
	 * children.
	 */
	public boolean hasTreeChildren() {
		if (this.resourceObject instanceof FormMap && ((FormMap) resourceObject).hasChildren()) {
			return true;
		}

		return false;
	}

	/**
	 * Returns the FormMap's own children, skipping the FormMap node; for any other type it returns
	 * a new empty, modifiable list.
	 */
	public List<L2DOMObject> getTreeChildren() {
		return resourceObject instanceof FormMap ? ((FormMap) resourceObject).getChildren() : new ArrayList<>();
	}

	@Override
	public IResource getResourceObject() {
		return resourceObject;
	}

	@Override
	public void setResourceObject(IResource resourceObject) {
		this.resourceObject = resourceObject;
	}

	@Override
	public L2ParentElement getStartElement() {
		return this.resourceObject != null ? this.resourceObject.getStartElement() : null;
	}

	@Override
	public L2ParentElement getEndElement() {
		return this.resourceObject != null ? this.resourceObject.getEndElement() : null;
	}

	@Override
	public ResourceObjectTypes getObjectType() {
		return this.objectType;
	}

	@Override
	public String getIdentifier() {
		return this.identifier;
	}

	@Override
	public List<String> alternateIdentifiers() {
		return this.resourceObject != null ? this.resourceObject.alternateNames() : null;
	}

	public String getExtension() {
		return this.extension;
	}

	@Override
	public String getTokenName() {
		return identifier;
	}

	/**
	 * Puts the identifier and extension back together with a dot; a null or blank extension yields
	 * the bare identifier.
	 */
	@Override
	public String getLongName() {
		return this.extension != null && !this.extension.isBlank() ? this.identifier + "." + this.extension : this.identifier;
	}

	@Override
	public boolean isEmbedded() {
		return false;
	}

	/**
	 * Each typed getter returns a one-element list when the held object has that class, and null
	 * rather than an empty list otherwise.
	 */
	@Override
	public List<Barcode> getBarcodes() {
		return this.resourceObject instanceof Barcode ? Arrays.asList((Barcode) this.resourceObject) : null;
	}

	/**
	 * Each add overwrites any resource already held, of whatever type.
	 */
	@Override
	public void addBarcode(Barcode barcode) {
		this.setResourceObject(barcode);
	}
	
	/**
	 * Each remove clears the slot without comparing the argument with the held object.
	 */
	@Override
	public void removeBarcode(Barcode barcode) {
		this.setResourceObject(null);
	}

	@Override
	public List<Image> getImages() {
		return this.resourceObject instanceof Image ? Arrays.asList((Image) this.resourceObject) : null;
	}

	@Override
	public void addImage(Image image) {
		this.setResourceObject(image);
	}

	@Override
	public void removeImage(Image image) {
		this.setResourceObject(null);
	}

	@Override
	public List<Graphics> getGraphics() {
		return this.resourceObject instanceof Graphics ? Arrays.asList((Graphics) this.resourceObject) : null;
	}

	@Override
	public void addGraphics(Graphics graphics) {
		this.setResourceObject(graphics);
	}

	@Override
	public void removeGraphics(Graphics graphics) {
		this.setResourceObject(null);
	}

	@Override
	public List<PageMap> getPageMaps() {
		return this.resourceObject instanceof PageMap ? Arrays.asList((PageMap) this.resourceObject) : null;
	}

	@Override
	public void addPageMap(PageMap pageMap) {
		this.setResourceObject(pageMap);
	}

	@Override
	public void removePageMap(PageMap pageMap) {
		this.setResourceObject(null);
	}

	@Override
	public List<FormMap> getFormMaps() {
		return this.resourceObject instanceof FormMap ? Arrays.asList((FormMap) this.resourceObject) : null;
	}

	@Override
	public void addFormMap(FormMap formMap) {
		this.setResourceObject(formMap);
	}

	@Override
	public void removeFormMap(FormMap formMap) {
		this.setResourceObject(null);
	}

	@Override
	public List<CodedFont> getCodedFonts() {
		return this.resourceObject instanceof CodedFont ? Arrays.asList((CodedFont) this.resourceObject) : null;
	}

	@Override
	public void addCodedFont(CodedFont codedFont) {
		this.setResourceObject(codedFont);
	}

	@Override
	public void removeCodedFont(CodedFont codedFont) {
		this.setResourceObject(null);
	}

	@Override
	public List<CodePage> getCodePages() {
		return this.resourceObject instanceof CodePage ? Arrays.asList((CodePage) this.resourceObject) : null;
	}

	@Override
	public void addCodePage(CodePage codePage) {
		this.setResourceObject(codePage);
	}

	@Override
	public void removeCodePage(CodePage codePage) {
		this.setResourceObject(null);
	}

	@Override
	public List<CharacterSet> getCharacterSets() {
		return this.resourceObject instanceof CharacterSet ? Arrays.asList((CharacterSet) this.resourceObject) : null;
	}

	@Override
	public void addCharacterSet(CharacterSet characterSet) {
		this.setResourceObject(characterSet);
	}

	@Override
	public void removeCharacterSet(CharacterSet characterSet) {
		this.setResourceObject(null);
	}

	@Override
	public List<PresentationTextObject> getPresentationTextObjects() {
		return this.resourceObject instanceof PresentationTextObject ? Arrays.asList((PresentationTextObject) this.resourceObject) : null;
	}

	@Override
	public void addPresentationTextObject(PresentationTextObject PresentationText) {
		this.setResourceObject(PresentationText);
	}

	@Override
	public void removePresentationTextObject(PresentationTextObject PresentationText) {
		this.setResourceObject(null);
	}

	@Override
	public List<PageSegment> getPageSegments() {
		return this.resourceObject instanceof PageSegment ? Arrays.asList((PageSegment) this.resourceObject) : null;
	}

	@Override
	public void addPageSegment(PageSegment pageSegment) {
		this.setResourceObject(pageSegment);
	}

	@Override
	public void removePageSegment(PageSegment pageSegment) {
		this.setResourceObject(null);
	}

	@Override
	public List<DataResource> getDataResources() {
		return this.resourceObject instanceof DataResource ? Arrays.asList((DataResource) this.resourceObject) : null;
	}

	@Override
	public void addDataResource(DataResource objectContainer) {
		this.setResourceObject(objectContainer);
	}
	
	@Override
	public void removeDataResource(DataResource objectContainer) {
		this.setResourceObject(null);
	}

	@Override
	public List<Overlay> getOverlays() {
		return this.resourceObject instanceof Overlay ? Arrays.asList((Overlay) this.resourceObject) : null;
	}

	@Override
	public void addOverlay(Overlay overlay) {
		this.setResourceObject(overlay);
	}

	@Override
	public void removeOverlay(Overlay overlay) {
		this.setResourceObject(null);
	}

	/**
	 * Hashes the same two fields that equals compares, so instances equal by identifier and object
	 * type land in the same hash bucket.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((identifier == null) ? 0 : identifier.hashCode());
		result = prime * result + ((objectType == null) ? 0 : objectType.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An EmbeddedResource counts as equal when its identifier and object type match, so a
		// virtual file and an embedded resource with the same name and type compare as equal from
		// this side.
		if (obj instanceof EmbeddedResource) {
			EmbeddedResource other = (EmbeddedResource) obj;
			if (this.identifier == null) {
				if (other.getIdentifier() != null)
					return false;
			} else if (!this.getIdentifier().equals(other.getIdentifier()))
				return false;
			if (this.getObjectType() == null) {
				if (other.getObjectType() != null)
					return false;
			} else if (!this.getObjectType().equals(other.getObjectType()))
				return false;
		} else if (obj instanceof VirtualResourceFile) {
			VirtualResourceFile other = (VirtualResourceFile) obj;
			if (this.identifier == null) {
				if (other.getIdentifier() != null)
					return false;
			} else if (!this.identifier.equals(other.getIdentifier()))
				return false;
			if (this.getObjectType() == null) {
				if (other.getObjectType() != null)
					return false;
			} else if (!this.getObjectType().equals(other.getObjectType()))
				return false;
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Returns one shared decorator instance for every virtual resource file.
	 */
	@Override
	public L2Decorator getDecorator() {
		return BoldItalicDecorator.INSTANCE;
	}

	/**
	 * Builds a Path from the identifier so that the Path constructor splits off the extension,
	 * e.g. "F1ABC.FDF" becomes identifier "F1ABC".
	 */
	public static VirtualResourceFile createVirtual(ModcaDOM domRoot, String identifier, ResourceObjectTypes objectType) {
		return createVirtual(domRoot, Paths.get(identifier), objectType);
	}
	
	public static VirtualResourceFile createVirtual(ModcaDOM domRoot, Path filePath, ResourceObjectTypes objectType) {
		
		VirtualResourceFile resourceFile = new VirtualResourceFile(domRoot, filePath, objectType);
		// The first object created becomes the DOM's start object; later calls leave it in place.
		if (domRoot.getStartObject() == null) {
			domRoot.setStartObject(resourceFile);
		}
		// Expects a ResourceRegistry to already be stored in the root's global context.
		domRoot.getGlobalContextVariable(ResourceRegistry.class).addResource(resourceFile);
		// Marks the new file as the current object, so later parsing attaches to it until rewind()
		// is called.
		domRoot.setGlobalContextVariable("MOST_RECENT_OBJECT", resourceFile);

		return resourceFile;
	}

	/**
	 * Moves the "most recent object" context back from this file to its parent, undoing the marker
	 * set in createVirtual.
	 */
	public void rewind() {
		this.setGlobalContextVariable("MOST_RECENT_OBJECT", this.getParent());
	}
}
