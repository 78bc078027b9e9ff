/*
 * Represents a character set resource in the parsed document tree, created by the static create
 * factory when a begin record is met. The factory picks the parent container from the
 * "MOST_RECENT_OBJECT" context variable, or else creates a virtual resource file. It registers the
 * new object there and makes it the most recent object. rewind later records the end element and
 * hands control back to the parent. Metadata and comments share one lazily created list, shown in
 * the tree through a single VirtualMetadata child that is rebuilt after each change.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.foca.records.BFN;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.plugins.api.L2FileData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CharacterSet extends AbstractAfpObject
    implements INamedObject, TraversableForMetadata, IResource, ICommentsContainer {

  /**
   * Cache holding at most one VirtualMetadata over metadata; every metadata change clears it so
   * getChildren rebuilds the wrapper.
   */
  private List<L2DOMObject> children = new ArrayList<>();
  /**
   * Null until the first addMetadata call; comments are stored in this same list.
   */
  private List<IMetadataContent> metadata;
  /**
   * Null until the first reportUsage call, so getConsumers returns null for an unused set.
   */
  private List<IResourceUser> users;

  public CharacterSet(final L2DOMObject parent, final L2ParentElement startElement) {
    super(parent, ResourceObjectTypes.CHARACTERSET.getIcon()
        .getImage(), startElement);
  }

  @Override
  public String getType() {
    return "Character Set";
  }

  @Override
  public String getLabel() {
    // An identifier "ABC" yields "Character Set: ABC", while a null or empty identifier leaves
    // just "Character Set".
    String label = getType();
    final String name = getIdentifier();
    if ((name != null) && !name.isEmpty()) {
      label = label + ": " + name;
    }
    return label;
  }

  @Override
  public boolean hasChildren() {
    // Only attached metadata counts as children, so a set without metadata is a leaf in the tree.
    if ((metadata != null) && !metadata.isEmpty()) {
      return true;
    }
    return false;
  }

  @Override
  public List<L2DOMObject> getChildren() {
    // The wrapper is created only on first request after the cache was cleared, so repeated calls
    // return the same child.
    if (children.isEmpty() && (metadata != null) && !metadata.isEmpty()) {
      children.add(new VirtualMetadata(this, metadata));
    }
    return children;
  }

  public boolean hasTreeChildren() {
    return hasChildren();
  }

  public List<L2DOMObject> getTreeChildren() {
    return getChildren();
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
    // Inside a resource container the container's identifier names the set; otherwise the begin
    // record's long name does.
    return getParent() instanceof IResourceContainer
        ? ((IResourceContainer) getParent()).getIdentifier() : getLongName();
  }

  private BeginRecord beginRecord() {
    // Uses the start element itself when it is a BFN, otherwise searches forward from it for the
    // next BFN; yields null without a start element.
    return getStartElement() != null
        ? (getStartElement() instanceof BFN ? (BeginRecord) getStartElement()
            : (BeginRecord) getStartElement().findNext(BFN.class))
        : null;
  }

  @Override
  public List<String> alternateNames() {
    return null;
  }

  @Override
  public List<IMetadataContent> getMetadata() {
    return AbstractAfpObject.reduceList(metadata, IMetadataContent.class);
  }

  @Override
  public void addMetadata(final IMetadataContent mdc) {
    if (metadata == null) {
      metadata = new ArrayList<>();
    }
    metadata.add(mdc);
    // Clearing the cache makes the next getChildren wrap the changed list instead of returning a
    // stale child.
    children.clear();
  }

  @Override
  public void removeMetadata(final IMetadataContent mdc) {
    if (metadata != null) {
      metadata.remove(mdc);
      children.clear();
    }
  }

  @Override
  public List<Comment> getComments() {
    // Comments live in the metadata list, so they are selected from it by type.
    return AbstractAfpObject.reduceList(metadata, Comment.class);
  }

  @Override
  public void addComment(final Comment comment) {
    addMetadata(comment);
  }

  @Override
  public void removeComment(final Comment comment) {
    removeMetadata(comment);
  }

  @Override
  public void reportUsage(final IResourceUser user) {
    if (users == null) {
      users = new ArrayList<>();
    }
    // Keeps each user once; List.contains compares with equals.
    if (!users.contains(user)) {
      users.add(user);
    }
  }

  @Override
  public List<IResourceUser> getConsumers() {
    return users;
  }

  // Static Factory -----------------------------------------

  public static CharacterSet create(final BeginRecord startElement) {
    // Fails at once with NullPointerException for a null record.
    Objects.requireNonNull(startElement);

    final L2Context context = startElement.getContext();
    final L2DOMObject mostRecentObject = (L2DOMObject) context.get("MOST_RECENT_OBJECT");
    final ICharacterSetsContainer charSetContainer;
    // A set met while a character set container is the most recent object is nested in that
    // container.
    if (mostRecentObject instanceof ICharacterSetsContainer) {
      charSetContainer = (ICharacterSetsContainer) mostRecentObject;
    } else if ((startElement.getLongName() != null) && !startElement.getLongName()
        .isEmpty()) {
      // Outside any container the set gets its own virtual resource file, named after the record's
      // long name.
      charSetContainer = VirtualResourceFile.createVirtual(context.get(ModcaDOM.class),
          startElement.getLongName(), ResourceObjectTypes.CHARACTERSET);
    } else {
      // Without a long name, the input file names the virtual resource file instead.
      charSetContainer = VirtualResourceFile
          .createVirtual(context.get(ModcaDOM.class),
              context.get(L2FileData.class).getFile(),
              ResourceObjectTypes.CHARACTERSET);
    }

    // If no container was obtained, nothing is registered and null is returned.
    if (charSetContainer != null) {
      final CharacterSet charSet = new CharacterSet(charSetContainer, startElement);
      charSetContainer.addCharacterSet(charSet);
      // New records that follow now see this set as the most recent object, until rewind replaces
      // it.
      charSetContainer.setGlobalContextVariable("MOST_RECENT_OBJECT", charSet);
      // Links the begin record to its object so later processing of the record can find it.
      startElement.setContextVariable(CharacterSet.class, charSet);

      return charSet;
    }

    return null;
  }

  public void rewind(final L2ParentElement endElement) {
    setEndElement(endElement);

    // A virtual parent exists only for this set, so that parent's own rewind runs; a real
    // container is simply made the most recent object again.
    if (getParent() instanceof VirtualResourceFile) {
      ((VirtualResourceFile) getParent()).rewind();
    } else {
      setGlobalContextVariable("MOST_RECENT_OBJECT", getParent());
    }
  }
}
