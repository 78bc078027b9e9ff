/*
 * Represents one resource embedded in a resource group, built from its begin record. The
 * constructor takes the record's long name as the identifier and collects alternate names from the
 * T02 triplets that follow it. The object holds at most one wrapped resource: each typed add
 * replaces it and each typed remove clears it, so a typed getter returns a one-element list only
 * when the held resource is of that type. Metadata entries are kept in their own list, and the
 * tree view builds a cached child list from them. create and rewind must be called in pairs around
 * the resource so that the context's "MOST_RECENT_OBJECT" points at the right object.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.common.MiscUtils;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.RegisteredObjectTypes;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.records.BRS;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNTypeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNameTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ObjTypeT21ROTTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.RegObjIdTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.rich.L2RichField;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.objects.PropertiesTableEntry;
import de.obvitix.lookup2.parsers.impl.objects.PropertiesTableEntryHeading;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class EmbeddedResource extends AbstractAfpObject implements INamedObject, TraversableForMetadata, IResourceGroupContent, IResourceContainer, IBarcodesContainer, IGraphicsContainer,
		IImagesContainer, IDataResourcesContainer, IOverlaysContainer, IPageSegmentsContainer, IPresentationTextObjectsContainer, ICharacterSetsContainer, ICodePagesContainer, ICodedFontsContainer,
		IFormMapsContainer, IPageMapsContainer, ICommentsContainer, IMetadataObjectContainer
{
	/**
	 * Cached tree children, filled lazily by getTreeChildren. An empty list means the cache has
	 * not been built yet or was cleared by a metadata change.
	 */
	private List<L2DOMObject> children = new ArrayList<>();
	/**
	 * Stays null until the first addMetadata call, so every reader checks for null before using
	 * it.
	 */
	private List<IMetadataContent> metadata;
	private String identifier;
	/**
	 * Null, not empty, when no qualifying T02 was found. getPropertiesTableData uses that null
	 * check to decide whether to add an alternate-names heading.
	 */
	private List<String> alternateIdentifiers;
	/**
	 * The single wrapped resource. Any typed add overwrites it, so adding an Image after a Barcode
	 * leaves only the Image.
	 */
	private IResource resourceObject;

	public EmbeddedResource(L2DOMObject parent, L2ParentElement startElement)
	{
		super(parent, null, startElement);

		if(startElement != null)
		{
			// A non-null start element is treated as a BRS here. Any other type fails the cast.
			this.identifier = ((BRS)startElement).getLongName();
			// Starts at the first T02 below the BRS, then walks the following T02 records through
			// findNext until findNext returns null.
			T02 t02 = ((BRS)startElement).findDown(T02.class);
			if(t02 != null)
			{
				do
				{
					RichField fqnType = (RichField)t02.findDownTpl(FQNTypeTpl.class);
					L2RichValueEntity fqnTypeEntity = fqnType.matchingEntity();
					RichField fqName = (RichField)t02.findDownTpl(FQNameTpl.class);
					// Only T02s whose FQN type entity is X6E contribute a name. Every other T02 is
					// skipped but still advances the loop.
					if(fqnTypeEntity == FQNTypeTpl.FQNTypeValues.X6E)
					{
						try
						{
							// Created on demand so the field stays null when no T02 qualifies. The
							// capacity of 3 is only the initial size.
							if(alternateIdentifiers == null)
								alternateIdentifiers = new ArrayList<>(3);
							// If the name cannot be read as a string, the L2Exception is
							// swallowed. That one name is left out and the loop goes on to the
							// next T02.
							alternateIdentifiers.add(fqName.getValue().asString());
						}
						catch(L2Exception e)
						{
						}
					}
					// The result is cast to T02. A null result ends the do-while loop.
					t02 = (T02)t02.findNext();
				}
				while(t02 != null);
			}
		}
	}

	@Override
	public String getType()
	{
		return "Embedded Resource"; //$NON-NLS-1$
	}

	@Override
	public String getLabel()
	{
		return getIdentifier();
	}

	@Override
	public org.eclipse.swt.graphics.Image getImage()
	{
		return resourceObject.getImage();
	}

	@Override
	public boolean hasChildren()
	{
		// True when at least one metadata entry exists or a resource is held, which matches the
		// entries getChildren returns.
		if(((metadata == null || metadata.isEmpty()) && resourceObject == null))
			return false;
		else
			return true;
	}

	@Override
	public List<L2DOMObject> getChildren()
	{
		List<L2DOMObject> childs = new ArrayList<>();

		// Each metadata entry appears once; the held resource is not added again when it is
		// already one of them.
		if(metadata != null && !metadata.isEmpty())
		{
			childs.addAll(metadata);
		}
		if(resourceObject != null && !childs.contains(resourceObject))
			childs.add(resourceObject);

		return childs;
	}

	public boolean hasTreeChildren()
	{
		// Unlike hasChildren, this checks whether the held resource itself has children.
		// getTreeChildren shows those children directly, not the resource node.
		if(((metadata == null || metadata.isEmpty()) && !resourceObject.hasChildren()))
			return false;
		else
			return true;
	}

	public List<L2DOMObject> getTreeChildren()
	{
		// The list is built only once. Later calls return the same list until addMetadata or
		// removeMetadata clears it.
		if(children.isEmpty())
		{
			if(metadata != null && !metadata.isEmpty())
				children.add(new VirtualMetadata(this, metadata));
			// The held resource's own children are reparented to this object, so tree navigation
			// passes through the embedded resource. For example, 2 metadata entries and a resource
			// with 3 children give 4 tree children: 1 virtual node plus 3.
			List<L2DOMObject> childs = resourceObject.getChildren();
			for(int i = 0; i < childs.size(); i++)
			{
				L2DOMObject child = childs.get(i);
				child.setTreeParent(this);
				children.add(child);
			}
		}
		return children;
	}

	@Override
	public IResource getResourceObject()
	{
		return resourceObject;
	}

	@Override
	public void setResourceObject(IResource resourceObject)
	{
		this.resourceObject = resourceObject;
	}

	@Override
	public ResourceObjectTypes getObjectType()
	{
		if(beginRecord() != null)
		{
			// The type is the entity matched by the ObjTypeT21ROTTpl triplet on the begin record.
			// The method returns null only when there is no begin record.
			L2RichField<?> typeField = (L2RichField<?>)beginRecord().findDownTpl(ObjTypeT21ROTTpl.class);
			ResourceObjectTypes objectType = (ResourceObjectTypes)typeField.matchingEntity();
			return objectType;
		}

		return null;
	}

	@Override
	public String getIdentifier()
	{
		return identifier;
	}

	@Override
	public List<String> alternateIdentifiers()
	{
		return alternateIdentifiers;
	}

	@Override
	public String getTokenName()
	{
		// Without a begin record, this falls back to the identifier read in the constructor.
		// getLongName does the same.
		if(beginRecord() != null)
			return beginRecord().getTokenName();
		else
			return identifier;
	}

	@Override
	public String getLongName()
	{
		if(beginRecord() != null)
			return beginRecord().getLongName();
		else
			return identifier;
	}

	@Override
	public boolean isEmbedded()
	{
		return true;
	}

	/**
	 * Liefert den passenden BeginResource-Record
	 * 
	 * @return das begin-record
	 */
	private BeginRecord beginRecord()
	{
		// If the start element is itself a BRS, it is used directly. Otherwise the next BRS after
		// it is searched for. A null start element gives null.
		return getStartElement() != null ? (getStartElement() instanceof BRS ? (BeginRecord)getStartElement() : (BeginRecord)getStartElement().findNext(BRS.class)) : null;
	}

	@Override
	public List<Barcode> getBarcodes()
	{
		// Every typed getter follows this pattern: it returns null, not an empty list, when the
		// held resource is of another type. Arrays.asList gives a fixed-size list.
		return resourceObject instanceof Barcode ? Arrays.asList((Barcode)resourceObject) : null;
	}

	@Override
	public void addBarcode(Barcode barcode)
	{
		// Every typed add delegates to setResourceObject, so it replaces whatever resource was
		// held before, whatever its type.
		setResourceObject(barcode);
	}

	@Override
	public void removeBarcode(Barcode barcode)
	{
		// Every typed remove ignores its argument and clears the held resource, even when a
		// different object is held.
		setResourceObject(null);
	}

	@Override
	public List<Image> getImages()
	{
		return resourceObject instanceof Image ? Arrays.asList((Image)resourceObject) : null;
	}

	@Override
	public void addImage(Image image)
	{
		setResourceObject(image);
	}

	@Override
	public void removeImage(Image image)
	{
		setResourceObject(null);
	}

	@Override
	public List<Graphics> getGraphics()
	{
		return resourceObject instanceof Graphics ? Arrays.asList((Graphics)resourceObject) : null;
	}

	@Override
	public void addGraphics(Graphics graphics)
	{
		setResourceObject(graphics);
	}

	@Override
	public void removeGraphics(Graphics graphics)
	{
		setResourceObject(null);
	}

	@Override
	public List<PageMap> getPageMaps()
	{
		return resourceObject instanceof PageMap ? Arrays.asList((PageMap)resourceObject) : null;
	}

	@Override
	public void addPageMap(PageMap pageMap)
	{
		setResourceObject(pageMap);
	}

	@Override
	public void removePageMap(PageMap pageMap)
	{
		setResourceObject(null);
	}

	@Override
	public List<FormMap> getFormMaps()
	{
		return resourceObject instanceof FormMap ? Arrays.asList((FormMap)resourceObject) : null;
	}

	@Override
	public void addFormMap(FormMap formMap)
	{
		setResourceObject(formMap);
	}

	@Override
	public void removeFormMap(FormMap formMap)
	{
		setResourceObject(null);
	}

	@Override
	public List<CodedFont> getCodedFonts()
	{
		return resourceObject instanceof CodedFont ? Arrays.asList((CodedFont)resourceObject) : null;
	}

	@Override
	public void addCodedFont(CodedFont codedFont)
	{
		setResourceObject(codedFont);
	}

	@Override
	public void removeCodedFont(CodedFont codedFont)
	{
		setResourceObject(null);
	}

	@Override
	public List<CodePage> getCodePages()
	{
		return resourceObject instanceof CodePage ? Arrays.asList((CodePage)resourceObject) : null;
	}

	@Override
	public void addCodePage(CodePage codePage)
	{
		setResourceObject(codePage);
	}

	@Override
	public void removeCodePage(CodePage codePage)
	{
		setResourceObject(null);
	}

	@Override
	public List<CharacterSet> getCharacterSets()
	{
		return resourceObject instanceof CharacterSet ? Arrays.asList((CharacterSet)resourceObject) : null;
	}

	@Override
	public void addCharacterSet(CharacterSet characterSet)
	{
		setResourceObject(characterSet);
	}

	@Override
	public void removeCharacterSet(CharacterSet characterSet)
	{
		setResourceObject(null);
	}

	@Override
	public List<PresentationTextObject> getPresentationTextObjects()
	{
		return resourceObject instanceof PresentationTextObject ? Arrays.asList((PresentationTextObject)resourceObject) : null;
	}

	@Override
	public void addPresentationTextObject(PresentationTextObject PresentationText)
	{
		setResourceObject(PresentationText);
	}

	@Override
	public void removePresentationTextObject(PresentationTextObject PresentationText)
	{
		setResourceObject(null);
	}

	@Override
	public List<PageSegment> getPageSegments()
	{
		return resourceObject instanceof PageSegment ? Arrays.asList((PageSegment)resourceObject) : null;
	}

	@Override
	public void addPageSegment(PageSegment pageSegment)
	{
		setResourceObject(pageSegment);
	}

	@Override
	public void removePageSegment(PageSegment pageSegment)
	{
		setResourceObject(null);
	}

	@Override
	public List<DataResource> getDataResources()
	{
		return resourceObject instanceof DataResource ? Arrays.asList((DataResource)resourceObject) : null;
	}

	@Override
	public void addDataResource(DataResource objectContainer)
	{
		setResourceObject(objectContainer);
	}

	@Override
	public void removeDataResource(DataResource objectContainer)
	{
		setResourceObject(null);
	}

	@Override
	public List<Overlay> getOverlays()
	{
		return resourceObject instanceof Overlay ? Arrays.asList((Overlay)resourceObject) : null;
	}

	@Override
	public void addOverlay(Overlay overlay)
	{
		setResourceObject(overlay);
	}

	@Override
	public void removeOverlay(Overlay overlay)
	{
		setResourceObject(null);
	}

	@Override
	public List<IMetadataContent> getMetadata()
	{
		return MiscUtils.reduceList(metadata, IMetadataContent.class);
	}

	@Override
	public void addMetadata(IMetadataContent mdc)
	{
		if(metadata == null)
			metadata = new ArrayList<>();
		metadata.add(mdc);
		// Clearing the cache forces getTreeChildren to rebuild its VirtualMetadata node with the
		// new entry.
		children.clear();
	}

	@Override
	public void removeMetadata(IMetadataContent mdc)
	{
		if(metadata != null)
		{
			metadata.remove(mdc);
			// The cache is only cleared when a metadata list exists. Removing an entry that is not
			// in the list still clears it.
			children.clear();
		}
	}

	@Override
	public List<Comment> getComments()
	{
		return MiscUtils.reduceList(metadata, Comment.class);
	}

	@Override
	public void addComment(Comment comment)
	{
		// Comments go only into the metadata list and do not replace the held resource, unlike
		// metadata objects.
		addMetadata(comment);
	}

	@Override
	public void removeComment(Comment comment)
	{
		removeMetadata(comment);
	}

	@Override
	public List<MetadataObject> getMetadataObjects()
	{
		return MiscUtils.reduceList(metadata, MetadataObject.class);
	}

	@Override
	public void addMetadataObject(MetadataObject metadataObject)
	{
		// A metadata object is both added to the metadata list and made the held resource. The
		// contains check in getChildren keeps it from being listed twice.
		addMetadata(metadataObject);
		setResourceObject(metadataObject);
	}

	@Override
	public void removeMetadataObject(MetadataObject metadataObject)
	{
		removeMetadata(metadataObject);
		// This clears the held resource even if something other than this metadata object is held.
		setResourceObject(null);
	}

	/**
	 * Hashes the identifier and object type that equals compares, as VirtualResourceFile does, so
	 * equal objects always hash alike.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + (identifier == null ? 0 : identifier.hashCode());
		// getObjectType reads the begin record again on each call, so the hash stays tied to the
		// same triplet that equals compares.
		result = prime * result + (getObjectType() == null ? 0 : getObjectType().hashCode());
		return result;
	}

	/**
	 * Two objects are equal when their identifiers and object types match, with null matching only
	 * null. This also applies against a VirtualResourceFile, so an embedded resource and a
	 * resource file with the same name and type count as equal.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if(this == obj)
			return true;
		if(obj == null)
			return false;
		if(obj instanceof EmbeddedResource)
		{
			EmbeddedResource other = (EmbeddedResource)obj;
			if(identifier == null)
			{
				if(other.getIdentifier() != null)
					return false;
			}
			else
			{
				if(!getIdentifier().equals(other.getIdentifier()))
					return false;
			}

			if(getObjectType() == null)
			{
				if(other.getObjectType() != null)
					return false;
			}
			else
			{
				if(!getObjectType().equals(other.getObjectType()))
					return false;
			}
		}
		else
		{
			// Any type other than EmbeddedResource or VirtualResourceFile is unequal.
			if(obj instanceof VirtualResourceFile == false)
				return false;
			VirtualResourceFile otherFile = (VirtualResourceFile)obj;

			if(this.identifier == null)
			{
				if(otherFile.getIdentifier() != null)
					return false;
			}
			else
			{
				if(!identifier.equals(otherFile.getIdentifier()))
					return false;
			}

			if(getObjectType() == null)
			{
				if(otherFile.getObjectType() != null)
					return false;
			}
			else
			{
				if(!getObjectType().equals(otherFile.getObjectType()))
					return false;
			}
		}

		return true;
	}

	/**
	 * Erzeugt ein neues embedded Resource das im Kontext des übergeben begin-record Objekts repräsentiert wird. Das Objekt wird registiert und als aktuell zuletzt hinzugefügtes hinterlegt.
	 * 
	 * @param startElement
	 *            Das Start Element.
	 * @return Liefert ein neues EmbeddedResource-Objekt.
	 */
	public static EmbeddedResource create(BeginRecord startElement)
	{
		// A null begin record is rejected at once, before the context is read.
		Objects.requireNonNull(startElement);

		L2Context context = startElement.getContext();

		L2DOMObject mostRecentObject = (L2DOMObject)context.get("MOST_RECENT_OBJECT"); //$NON-NLS-1$
		ResourceGroup resourceGroup;
		// The most recent object is reused as the parent group only if it is a ResourceGroup.
		// Otherwise a new group is created from the same begin record, so the embedded resource
		// always has a group parent.
		if(mostRecentObject instanceof ResourceGroup)
			resourceGroup = (ResourceGroup)mostRecentObject;
		else
			resourceGroup = ResourceGroup.create(startElement);
		EmbeddedResource embeddedResource = new EmbeddedResource(resourceGroup, startElement);

		// The order is: add to the group, then to the global ResourceRegistry, then mark as most
		// recent. Records that follow attach to this resource until rewind is called.
		resourceGroup.addResource(embeddedResource);
		resourceGroup.getGlobalContextVariable(ResourceRegistry.class).addResource(embeddedResource);
		resourceGroup.setGlobalContextVariable("MOST_RECENT_OBJECT", embeddedResource); //$NON-NLS-1$

		return embeddedResource;
	}

	public void rewind(L2ParentElement endElement)
	{
		// This hands "most recent" back to the parent passed at construction. For two embedded
		// resources in a row, the first create makes a group, rewind restores that group, and the
		// second create reuses it.
		setEndElement(endElement);
		setGlobalContextVariable("MOST_RECENT_OBJECT", getParent()); //$NON-NLS-1$
	}

	@Override
	public PropertiesTableEntry getPropertiesTableData()
	{
		// The table starts from the held resource's own properties. Headings for this object are
		// inserted at the front.
		PropertiesTableEntry rootEntry = ((AbstractAfpObject)resourceObject).getPropertiesTableData();

		// Alternate ids hinzufügen
		if(alternateIdentifiers != null)
		{
			PropertiesTableEntryHeading alternatesEntry = new PropertiesTableEntryHeading(rootEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_ALTERNATE_NAMES")); //$NON-NLS-1$
			for(String ai : alternateIdentifiers)
				alternatesEntry.addChild(new PropertiesTableEntry(alternatesEntry, "", ai, null)); //$NON-NLS-1$
			rootEntry.addChildFirst(alternatesEntry);
		}

		// Objekt-Typ der kodierten Ressource
		RichField objectId = (RichField)((L2RichParentElement)getStartElement()).findDownTpl(RegObjIdTpl.class);
		if(objectId != null)
		{
			PropertiesTableEntryHeading objectTypeEntry = new PropertiesTableEntryHeading(rootEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_OBJECT_TYPE")); //$NON-NLS-1$
			objectTypeEntry.addChild(new PropertiesTableEntry(objectTypeEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_OBJECT_TYPE"), ((RegisteredObjectTypes)objectId.matchingEntity()).getDescription(), null)); //$NON-NLS-1$
			rootEntry.addChildFirst(objectTypeEntry);
		}

		return rootEntry;
	}
}
