package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.records.BOC;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNTypeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNameTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2FileData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * AFP data resource object whose children are a single VirtualMetadata node followed by its
 * contents. The children list is cached and rebuilt after any change.
 */
public class DataResource extends AbstractDimensionalAfpObject
  implements INamedObject, IDimensionalObject, TraversableForMetadata, IPageContent, IResource, ICommentsContainer,
             IMetadataObjectContainer {

  // attributes
  private List<L2DOMObject> children = new ArrayList<>();
  private List<String> alternateNames;
  private List<IMetadataContent> metadata;
  private List<IDataResourceContent> contents;
  private List<IResourceUser> users;

  public DataResource(L2DOMObject parent, L2ParentElement start) {
    super(parent, ResourceObjectTypes.OBJECT.getIcon().getImage(), start);

    T02 t02;
    // Alternate names are collected only from T02 triplets whose FQN type matches X6E. Each
    // further T02 is reached through findNext until none is left.
    if(start != null)
      if((t02 = ((BOC) start).findDown(T02.class)) != null)
        do {
          RichField fqnType = (RichField)t02.findDownTpl(FQNTypeTpl.class);
          L2RichValueEntity fqnTypeEntity = fqnType.matchingEntity();
          RichField fqName = (RichField)t02.findDownTpl(FQNameTpl.class);
          if(fqnTypeEntity == FQNTypeTpl.FQNTypeValues.X6E)
            try {
              // The list stays null until the first matching name, so alternateNames() returns
              // null for a resource without FQ-Names.
              if(alternateNames == null)
                alternateNames = new ArrayList<>(3);
              alternateNames.add(fqName.getValue().asString());
            }catch (L2Exception ex) { }

          t02 = (T02) t02.findNext(); // find further T02 recs
        }while(t02 != null);
  }

  @Override
  public String getType() {
    return "Data Resource";
  }

  @Override
  public String getLabel() {
    String label = getType();
    String name = getIdentifier();
    if(name != null && !name.isEmpty())
      label += ": " + name;
    return label;
  }

  @Override
  public String getTokenName() {
    return beginRecord() != null ? beginRecord().getTokenName() : null;
  }

  @Override
  public String getLongName() {
    return beginRecord() != null ? beginRecord().getLongName() : null;
  }

  @Override
  public String getIdentifier() {
    // Inside a resource container the container's identifier wins over the long name of the begin
    // record.
    return getParent() instanceof IResourceContainer
        ? ((IResourceContainer)getParent()).getIdentifier()
        : getLongName();
  }

  private BeginRecord beginRecord() {
    // When the start element is not itself a BOC, the next BOC after it is used. Null is returned
    // only when there is no start element.
    return getStartElement() != null
        ? getStartElement() instanceof BOC
            ? (BeginRecord)getStartElement()
            : (BeginRecord) getStartElement().findNext(BOC.class) : null;
  }

  /**
   * If the resource has FQ-Names defined, then they are returned here.
   * @return - List<String> of all alternate names defined for the resource.
   */
  @Override
  public List<String> alternateNames() {
    return alternateNames;
  }

  @Override
  public boolean hasChildren() {
    // has content or metadata defined
    if(metadata != null && !metadata.isEmpty())
      return true;
    if(contents != null && !contents.isEmpty())
      return true;
    return false;
  }

  @Override
  public List<L2DOMObject> getChildren() {
    // The cache is built on first access after a change. An empty list therefore means either not
    // built yet or nothing to show, and both cases trigger a rebuild attempt.
    if(children.isEmpty()) {
      // fill the children list if not already done
      if(metadata != null && !metadata.isEmpty())
        children.add(new VirtualMetadata(this, metadata));

      // add all data resource contents
      if(contents != null && !contents.isEmpty())
        children.addAll(contents);
    }
    return children;
  }

  public boolean hasTreeChildren() {
    return hasChildren();
  }

  public List<L2DOMObject> getTreeChildren() {
    return getChildren();
  }

  public List<IDataResourceContent> getContents() {
    // Returns only the entries of the given type, so comments and metadata objects share the one
    // metadata list.
    return reduceList(contents, IDataResourceContent.class);
  }

  public void addContent(IDataResourceContent content) {
    if(contents == null)
      contents = new ArrayList<>();
    contents.add(content);
    // Clearing the cache makes the next getChildren() call include the change.
    children.clear();
  }

  public void removeContent(IDataResourceContent content) {
    if(contents != null) {
      contents.remove(content);
      children.clear();
    }
  }

  @Override
  public List<IMetadataContent> getMetadata() {
    return reduceList(metadata, IMetadataContent.class);
  }

  @Override
  public void addMetadata(IMetadataContent mdc) {
    if(metadata == null)
      metadata = new ArrayList<>();
    metadata.add(mdc);
    children.clear();
  }

  @Override
  public void removeMetadata(IMetadataContent mdc) {
    if(metadata != null) {
      metadata.remove(mdc);
      children.clear();
    }
  }

  @Override
  public List<Comment> getComments() {
    return reduceList(metadata, Comment.class);
  }

  @Override
  public void addComment(Comment comment) {
    addMetadata(comment);
  }

  @Override
  public void removeComment(Comment comment) {
    removeMetadata(comment);
  }

  @Override
  public List<MetadataObject> getMetadataObjects() {
    return reduceList(metadata, MetadataObject.class);
  }

  @Override
  public void addMetadataObject(MetadataObject metadataObject) {
    addMetadata(metadataObject);
  }

  @Override
  public void removeMetadataObject(MetadataObject metadataObject) {
    removeMetadata(metadataObject);
  }

  @Override
  public void reportUsage(IResourceUser user) {
    if(users == null)
      users = new ArrayList<>();
    // Each user is recorded once, compared with equals, however often it reports usage.
    if(!users.contains(user))
      users.add(user);
  }

  /**
   * Find out which consumers reference the object.
   * @return - List<IResourceUser> - a list of resource users that reference the current object. Will be
   *         <b>null</b> if no callers have checked in (i.e. there are no consumers).
   */
  @Override
  public List<IResourceUser> getConsumers() {
    return users;
  }

  /**
   * Create and return a new Data Resource based on a Begin RECORD entity inside the AFP stream.
   */
  public static DataResource create(BeginRecord start) {
    Objects.requireNonNull(start);
    L2Context context = start.getContext();

    // check if current parent is data resource container
    L2DOMObject mostRecent = (L2DOMObject) context.get("MOST_RECENT_OBJECT");
    IDataResourcesContainer container;
    if(mostRecent instanceof IDataResourcesContainer)
      container = (IDataResourcesContainer)mostRecent;

    else {
      // create a new virtual container
      if(start.getLongName() != null && !start.getLongName().isEmpty())
        // a resource with a long name - create virtual resource container object with the long name
        container = VirtualResourceFile.createVirtual(context.get(ModcaDOM.class), start.getLongName(),
                                                      ResourceObjectTypes.OBJECT);
      else
        // create using file name since no long name is specified
        container = VirtualResourceFile.createVirtual(context.get(ModcaDOM.class),
        context.get(L2FileData.class).getFile(), ResourceObjectTypes.OBJECT);
    }

    // The resource is created only when a container exists. Otherwise the caller gets null.
    if(container != null) {
      // create the data resource and append it to the container
      DataResource dr = new DataResource((L2DOMObject)container, start);

      container.addDataResource(dr);

      // propagate to global context
      container.setGlobalContextVariable("MOST_RECENT_OBJECT", dr);

      // set data resource also into current begin record
      start.setContextVariable(DataResource.class, dr);

      return dr;
    }

    // not able to create a resource bin container - do not create a data resource object
    return null;
  }

  /**
   * Called when the end element for the Data Resource is seen.
   * @param end - the end element.
   */
  public void rewind(L2ParentElement end) {
    // Must be called with the matching end element. A virtual parent is rewound as well; any other
    // parent becomes MOST_RECENT_OBJECT again, so later resources do not nest inside this one.
    setEndElement(end);

    // we must also inform the parent
    if(getParent() instanceof VirtualResourceFile)
      ((VirtualResourceFile)getParent()).rewind();
    else
      // if the parent is not virtual, just correct the MOST_RECENT_OBJECT context variable
      setGlobalContextVariable("MOST_RECENT_OBJECT", getParent());
  }
}
