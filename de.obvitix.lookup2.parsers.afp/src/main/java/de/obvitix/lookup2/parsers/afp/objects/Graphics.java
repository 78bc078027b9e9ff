/*
 * Models a graphics object read from a BGR begin record and places it in the document tree, where
 * it can serve as page or page segment content. The create method attaches it to the most recent
 * object when that accepts graphics, and otherwise to a virtual resource file of type GOCA; it
 * then makes the new object current. rewind hands that role back after the end record. Contents
 * and metadata live in lazily created lists behind a children cache that is rebuilt after changes.
 * Font mappings and other mappings share one list, from which per-kind getters select coded font,
 * character set and code page mappings by local identifier.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.common.MiscUtils;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.records.BGR;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.plugins.api.L2FileData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Graphics extends AbstractDimensionalAfpObject implements INamedObject, IDimensionalObject,
        TraversableForMetadata, IPageContent, IPageSegmentContent, IResource, ICodedFontMappingsContainer,
        ICharacterSetMappingsContainer, ICodePageMappingsContainer, ICommentsContainer,
        IMetadataObjectContainer
{
    /**
     * Tree children cache, rebuilt by getChildren only while empty and cleared by the add and
     * remove methods for contents and metadata.
     */
    private List<L2DOMObject> children;
    /**
     * Holds both comments and metadata objects; null before the first addMetadata.
     */
    private List<IMetadataContent> metadata;
    /**
     * Graphics contents; null before the first addContent.
     */
    private List<IGraphicsContent> contents;
    /**
     * Shared by addMapping and addFontMapping, so a font mapping added either way appears in
     * getMappings as well as in the font-specific getters.
     */
    private List<IMapping<?>> mappings;
    /**
     * Users registered through reportUsage; stays null until the first report.
     */
    private List<IResourceUser> users;

    public Graphics(L2DOMObject parent, L2ParentElement startElement)
    {
        super(parent, ResourceObjectTypes.GOCA.getIcon().getImage(), startElement);

        children = new ArrayList<>();
    }

    @Override
    public String getType()
    {
        return "Graphics"; //$NON-NLS-1$
    }

    @Override
    public String getLabel()
    {
        String label = getType();

        String name = getIdentifier();
        // An identifier such as G1 yields "Graphics: G1"; without one the label is just
        // "Graphics".
        if (name != null && !name.isEmpty()) label += ": " + name; //$NON-NLS-1$

        return label;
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
        // A resource container parent supplies the identifier. Otherwise the long name from the
        // BGR record is used, which is null without a start element.
        return getParent() instanceof IResourceContainer ? ((IResourceContainer) getParent()).getIdentifier()
                : getLongName();
    }

    private BeginRecord beginRecord()
    {
        // Takes the start element if it is a BGR, and otherwise the BGR that findNext locates from
        // it.
        return getStartElement() != null
                ? getStartElement() instanceof BGR ? (BeginRecord) getStartElement()
                : (BeginRecord) getStartElement().findNext(BGR.class)
                : null;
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
        // Lazy rebuild, in this order: a VirtualMetadata node over the whole metadata list, the
        // MetadataObject entries beside it, then the contents. The list returned is the cache
        // itself.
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

    public List<IGraphicsContent> getContents()
    {
        return MiscUtils.reduceList(contents, IGraphicsContent.class);
    }

    public void addContent(IGraphicsContent content)
    {
        if (contents == null) contents = new ArrayList<>();

        contents.add(content);

        // Invalidates the cache so the new content shows up on the next getChildren.
        children.clear();
    }

    public void removeContent(IGraphicsContent content)
    {
        if (contents != null)
        {
            contents.remove(content);
            children.clear();
        }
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

        // Equal mappings are kept once, yet reportUsage on the mapped object runs regardless,
        // naming this graphics object as its user.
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
    public List<IFontMapping<?>> getFontMappings()
    {
        return MiscUtils.reduceList(mappings, IFontMapping.class);
    }

    @Override
    public void addFontMapping(IFontMapping<?> mapping)
    {
        // Uses the same list and the same usage report as addMapping; only the accepted parameter
        // type is narrower.
        if (mappings == null) mappings = new ArrayList<>();

        if (!mappings.contains(mapping)) mappings.add(mapping);

        mapping.getMappedObject().reportUsage(this);
    }

    @Override
    public void removeFontMapping(IFontMapping<?> mapping)
    {
        if (mappings == null) mappings = new ArrayList<>();

        mappings.remove(mapping);
    }

    @Override
    public List<CodedFontMapping> getCodedFontMappings()
    {
        return MiscUtils.reduceList(mappings, CodedFontMapping.class);
    }

    @Override
    public CodedFontMapping getCodedFontMapping(long localIdentifier)
    {
        List<CodedFontMapping> cfMappings = getCodedFontMappings();
        // Returns the first coded font mapping whose local identifier equals the argument, else
        // null. The character set and code page lookups below scan the same way.
        for (int i = 0; i < cfMappings.size(); i++)
        {
            CodedFontMapping mapping = cfMappings.get(i);

            if (mapping.getLocalIdentifier() == localIdentifier) return mapping;
        }

        return null;
    }

    @Override
    public List<CharacterSetMapping> getCharacterSetMappings()
    {
        return MiscUtils.reduceList(mappings, CharacterSetMapping.class);
    }

    @Override
    public CharacterSetMapping getCharacterSetMapping(long localIdentifier)
    {
        List<CharacterSetMapping> csMappings = getCharacterSetMappings();
        for (int i = 0; i < csMappings.size(); i++)
        {
            CharacterSetMapping mapping = csMappings.get(i);

            if (mapping.getLocalIdentifier() == localIdentifier) return mapping;
        }

        return null;
    }

    @Override
    public List<CodePageMapping> getCodePageMappings()
    {
        return MiscUtils.reduceList(mappings, CodePageMapping.class);
    }

    @Override
    public CodePageMapping getCodePageMapping(long localIdentifier)
    {
        List<CodePageMapping> cpMappings = getCodePageMappings();
        for (int i = 0; i < cpMappings.size(); i++)
        {
            CodePageMapping mapping = cpMappings.get(i);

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
        // Every comment and metadata object is stored through this method, so each such addition
        // also resets the children cache.
        if (metadata == null) metadata = new ArrayList<>();

        metadata.add(mdc);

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
        // Comments are picked out of the shared metadata list by class.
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
        if (users == null) users = new ArrayList<>();

        // A user is recorded once even if it reports repeatedly, compared by equals.
        if (!users.contains(user)) users.add(user);
    }

    @Override
    public List<IResourceUser> getConsumers()
    {
        // Null until some user has reported; afterwards the live list.
        return users;
    }

    public static Graphics create(BeginRecord startElement)
    {
        Objects.requireNonNull(startElement);

        L2Context context = startElement.getContext();
        L2DOMObject mostRecentObject = (L2DOMObject) context.get("MOST_RECENT_OBJECT"); //$NON-NLS-1$

        IGraphicsContainer graphicsContainer = null;
        // Fallbacks when the most recent object cannot take graphics: a virtual GOCA resource file
        // named by the record's long name, or, when that name is null or empty, one named after
        // the parsed file.
        if (mostRecentObject instanceof IGraphicsContainer) graphicsContainer = (IGraphicsContainer) mostRecentObject;
        else if (startElement.getLongName() != null && !startElement.getLongName().isEmpty()) graphicsContainer = VirtualResourceFile
                .createVirtual(context.get(ModcaDOM.class), startElement.getLongName(),
                        ResourceObjectTypes.GOCA);
        else
            graphicsContainer = VirtualResourceFile.createVirtual(context.get(ModcaDOM.class),
                    context.get(L2FileData.class).getFile(), ResourceObjectTypes.GOCA);

        if (graphicsContainer != null)
        {
            Graphics graphics = new Graphics(graphicsContainer, startElement);
            graphicsContainer.addGraphics(graphics);
            // Making this object MOST_RECENT_OBJECT lets a later create call in the same context
            // see it as the most recent object. The begin record also keeps it under
            // Graphics.class.
            graphicsContainer.setGlobalContextVariable("MOST_RECENT_OBJECT", graphics); //$NON-NLS-1$
            startElement.setContextVariable(Graphics.class, graphics);

            return graphics;
        }
        else
            return null;
    }

    public void rewind(L2ParentElement endElement)
    {
        // The end element is stored before the current object is switched back. A virtual resource
        // file parent does that in its own rewind, and any other parent becomes MOST_RECENT_OBJECT
        // again.
        setEndElement(endElement);

        if (getParent() instanceof VirtualResourceFile)
            ((VirtualResourceFile) getParent()).rewind();
        else
            setGlobalContextVariable("MOST_RECENT_OBJECT", getParent()); //$NON-NLS-1$
    }
}
