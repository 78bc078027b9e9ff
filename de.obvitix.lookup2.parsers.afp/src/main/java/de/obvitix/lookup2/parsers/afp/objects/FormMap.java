/*
 * Models a form map read from a BFM begin record and places it in the parsed document tree. The
 * static create method attaches it to the current object in the context variable
 * MOST_RECENT_OBJECT when that object accepts form maps, and otherwise to a virtual resource file;
 * it then makes the form map itself current. rewind hands that role back once the end record
 * arrives. Contents, among them medium map resources, and metadata live in lists created on first
 * use, and a children cache is rebuilt from them after each change. Each mapping added here
 * reports this form map as a user of the mapped object.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.common.MiscUtils;
import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.records.BFM;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.plugins.api.L2FileData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class FormMap extends AbstractAfpObject implements INamedObject, TraversableForMetadata, IResource,
        IMediumMapResourcesContainer, IMediumOverlayMappingsContainer, IDataResourceMappingsContainer,
        ICommentsContainer, IMetadataObjectContainer
{
   /**
    * Logger for the duplicate medium map message in addMediumMapResource, the one place it is
    * used.
    */
   private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)"); //$NON-NLS-1$

   /**
    * Cache for getChildren, filled on demand while empty. Adding content or metadata, and removing
    * from an existing list, clears it so the next read reflects the change.
    */
   private List<L2DOMObject> children;
   /**
    * Comments and metadata objects share this list; it stays null until addMetadata first runs.
    */
   private List<IMetadataContent> metadata;
   /**
    * Contents in insertion order, medium map resources included; null until addContent first runs.
    */
   private List<IFormMapContent> contents;
   private List<IMapping<?>> mappings;
   /**
    * Objects that reported using this form map, each held once; null until reportUsage first runs.
    */
   private List<IResourceUser> users;

   public FormMap(L2DOMObject parent, L2ParentElement startElement)
   {
      super(parent, ResourceObjectTypes.FORMMAP.getIcon().getImage(), startElement);
      children = new ArrayList<>();
   }

   @Override
   public String getType()
   {
      return "Form Map"; //$NON-NLS-1$
   }

   @Override
   public String getLabel()
   {
      String label = getType();

      // For example, identifier F1SAMPLE gives "Form Map: F1SAMPLE"; a null or empty identifier
      // leaves just "Form Map".
      String name = getIdentifier();
      if (name != null && !name.isEmpty())
      {
         label += ": " + name; //$NON-NLS-1$
      }

      return label;
   }

   /**
    * With no start element the form map has no token or long name of its own.
    */
   public static FormMap createDummy(L2DOMObject parent)
   {
      return new FormMap(parent, null);
   }

   @Override
   public String getTokenName()
   {
      return beginRecord() != null ? beginRecord().getTokenName() : null;
   }

   @Override
   public String getLongName()
   {
      return beginRecord() != null ? beginRecord().getLongName() : null;
   }

   @Override
   public String getIdentifier()
   {
      // Inside a resource container, the container's identifier wins over the begin record's long
      // name.
      return getParent() instanceof IResourceContainer ? ((IResourceContainer) getParent()).getIdentifier()
            : getLongName();
   }

   @Override
   public List<String> alternateNames()
   {
      return null;
   }

   @Override
   public boolean hasChildren()
   {
      if (metadata != null && !metadata.isEmpty()) return true;
      if (contents != null && !contents.isEmpty()) return true;

      return false;
   }

   @Override
   public List<L2DOMObject> getChildren()
   {
      // Rebuilds only while the cache is empty, in this order: a VirtualMetadata node wrapping all
      // metadata, then the metadata objects listed separately, then the contents. With both lists
      // empty nothing is added, and the check repeats on the next call. Callers receive the cache
      // list itself.
      if (children.isEmpty())
      {
         if (metadata != null && !metadata.isEmpty())
         {
            children.add(new VirtualMetadata(this, metadata));
            children.addAll(getMetadataObjects());
         }

         if (contents != null && !contents.isEmpty()) children.addAll(contents);
      }

      return children;
   }

   public boolean hasTreeChildren()
   {
      return hasChildren();
   }

   public List<L2DOMObject> getTreeChildren()
   {
      return getChildren();
   }

   /**
    * Uses the start element when it is itself a BFM record, and otherwise the BFM that findNext
    * locates from it. Returns null when there is no start element, as with createDummy.
    */
   private BeginRecord beginRecord()
   {
      return getStartElement() != null
            ? getStartElement() instanceof BFM ? (BeginRecord) getStartElement()
                  : (BeginRecord) getStartElement().findNext(BFM.class)
            : null;
   }

   public List<IFormMapContent> getContents()
   {
      return MiscUtils.reduceList(contents, IFormMapContent.class);
   }

   public void addContent(IFormMapContent content)
   {
      if (contents == null) contents = new ArrayList<>();

      contents.add(content);

      children.clear();
   }

   public void removeContent(IFormMapContent content)
   {
      if (contents != null)
      {
         contents.remove(content);
         children.clear();
      }
   }

   @Override
   public List<VirtualMediumMapResource> getMediumMapResources()
   {
      return MiscUtils.reduceList(contents, VirtualMediumMapResource.class);
   }

   @Override
   public void addMediumMapResource(VirtualMediumMapResource mediumMapResource)
   {
      // Rejects a resource whose identifier equals that of one already present, so the first
      // definition of a name is kept and a later one is logged with its identifier and dropped.
      // Both branches of the null check pass a unique resource to addContent.
      List<VirtualMediumMapResource> mmrs = getMediumMapResources();
      if (mmrs != null)
      {
         Iterator<VirtualMediumMapResource> iterator = mmrs.iterator();
         while (iterator.hasNext())
         {
            VirtualMediumMapResource mmr = iterator.next();
            if (mmr.getIdentifier().equals(mediumMapResource.getIdentifier()))
            {
               LOGGER.error(getGlobalContextVariable(MTrimmedWindow.class).hashCode(),
                     "Medium Map", mediumMapResource.getStartElement(), //$NON-NLS-1$
                     Messages.getString("DUPLICATE_MEDIUM_MAP_DEFINITION_IGNORED"), //$NON-NLS-1$
                     new String[] {mediumMapResource.getIdentifier()});

               return;
            }
         }

         addContent(mediumMapResource);
      }
      else
         addContent(mediumMapResource);
   }

   @Override
   public void removeMediumMapResource(VirtualMediumMapResource mediumMapResource)
   {
      removeContent(mediumMapResource);
   }

   @Override
   public MediumMap getMediumMap(String name)
   {
      List<VirtualMediumMapResource> mmrs = getMediumMapResources();
      if (mmrs != null)
      {
         for (VirtualMediumMapResource mmr : mmrs)
         {
            // The requested name is trimmed before comparing, so "M1  " finds identifier M1. The
            // first match's resource object is returned as a MediumMap, and null when nothing
            // matches.
            if (mmr.getIdentifier().equals(name.trim())) return (MediumMap) mmr.getResourceObject();
         }

         return null;
      }
      else
         return null;
   }

   @Override
   public List<IMapping<?>> getMappings()
   {
      return MiscUtils.reduceList(mappings, IMapping.class);
   }

   @Override
   public void addMapping(IMapping<?> mapping)
   {
      if (mappings == null) mappings = new ArrayList<>();

      // A mapping equal to one already stored is kept once, but the usage report below still runs
      // on each call, registering this form map as a user of the mapped object.
      if (!mappings.contains(mapping)) mappings.add(mapping);

      mapping.getMappedObject().reportUsage(this);
   }

   @Override
   public void removeMapping(IMapping<?> mapping)
   {
      if (mappings == null) mappings = new ArrayList<>();

      mappings.remove(mapping);
   }

   @Override
   public List<MediumOverlayMapping> getMediumOverlayMappings()
   {
      return MiscUtils.reduceList(mappings, MediumOverlayMapping.class);
   }

   @Override
   public MediumOverlayMapping getMediumOverlayMapping(long localIdentifier)
   {
      List<MediumOverlayMapping> mmMappings = getMediumOverlayMappings();
      if (mmMappings != null)
      {
         // Linear scan that returns the first overlay mapping whose local identifier matches, or
         // null.
         for (int i = 0; i < mmMappings.size(); i++)
         {
            MediumOverlayMapping mapping = mmMappings.get(i);

            if (mapping.getLocalIdentifier() == localIdentifier) return mapping;
         }

         return null;
      }
      else
         return null;
   }

   @Override
   public List<DataResourceMapping> getDataResourceMappings()
   {
      return MiscUtils.reduceList(mappings, DataResourceMapping.class);
   }

   @Override
   public DataResourceMapping getDataResourceMapping(long localIdentifier)
   {
      List<DataResourceMapping> drMappings = getDataResourceMappings();
      for (int i = 0; i < drMappings.size(); i++)
      {
         DataResourceMapping mapping = drMappings.get(i);

         if (mapping.getLocalIdentifier() == localIdentifier) return mapping;
      }

      return null;
   }

   @Override
   public List<IMetadataContent> getMetadata()
   {
      return MiscUtils.reduceList(metadata, IMetadataContent.class);
   }

   @Override
   public void addMetadata(IMetadataContent mdc)
   {
      if (metadata == null) metadata = new ArrayList<>();

      metadata.add(mdc);

      // Comments and metadata objects all enter through here, so each such addition also resets
      // the children cache.
      children.clear();
   }

   @Override
   public void removeMetadata(IMetadataContent mdc)
   {
      if (metadata != null)
      {
         metadata.remove(mdc);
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
      addMetadata(metadataObject);
   }

   @Override
   public void removeMetadataObject(MetadataObject metadataObject)
   {
      removeMetadata(metadataObject);
   }

   @Override
   public void reportUsage(IResourceUser user)
   {
      // Creates the list lazily and records each user once, compared by equals.
      if (users == null) users = new ArrayList<>();

      if (!users.contains(user)) users.add(user);
   }

   @Override
   public List<IResourceUser> getConsumers()
   {
      // Returns the live list, or null if no user has reported yet.
      return users;
   }

   public static FormMap create(BeginRecord startElement)
   {
      Objects.requireNonNull(startElement);

      L2Context context = startElement.getContext();
      L2DOMObject mostRecentObject = (L2DOMObject) context.get("MOST_RECENT_OBJECT"); //$NON-NLS-1$

      IFormMapsContainer formMapContainer = null;
      // Container choice, in order: the most recent object when it accepts form maps; else a
      // virtual resource file named by the record's long name; else one named after the parsed
      // file from L2FileData.
      if (mostRecentObject instanceof IFormMapsContainer) formMapContainer = (IFormMapsContainer) mostRecentObject;
      else if (startElement.getLongName() != null && !startElement.getLongName().isEmpty()) formMapContainer = VirtualResourceFile
            .createVirtual(context.get(ModcaDOM.class), startElement.getLongName(),
                  ResourceObjectTypes.FORMMAP);
      else
         formMapContainer = VirtualResourceFile.createVirtual(context.get(ModcaDOM.class),
               context.get(L2FileData.class).getFile(), ResourceObjectTypes.FORMMAP);

      if (formMapContainer != null)
      {
         FormMap formMap = new FormMap(formMapContainer, startElement);
         // Once attached, the form map becomes MOST_RECENT_OBJECT, so a later create call in the
         // same context reads it as the most recent object. It is also stored on the begin record
         // under FormMap.class.
         formMapContainer.addFormMap(formMap);
         formMapContainer.setGlobalContextVariable("MOST_RECENT_OBJECT", formMap); //$NON-NLS-1$
         startElement.setContextVariable(FormMap.class, formMap);

         return formMap;
      }
      else
         return null;
   }

   public void rewind(L2ParentElement endElement)
   {
      // Records the end element first, then restores the previous current object. A virtual
      // resource file parent does that in its own rewind, and any other parent is put back as
      // MOST_RECENT_OBJECT.
      setEndElement(endElement);

      if (getParent() instanceof VirtualResourceFile)
         ((VirtualResourceFile) getParent()).rewind();
      else
         setGlobalContextVariable("MOST_RECENT_OBJECT", getParent()); //$NON-NLS-1$
   }
}
