/*
 * Represents a code page resource in the parsed document tree, created by the static create
 * factory when a begin record is met. The factory chooses the parent from the "MOST_RECENT_OBJECT"
 * context variable when that object holds code pages, otherwise from a new virtual resource file.
 * It then registers the code page and makes it the most recent object until rewind passes control
 * back to the parent. Attached metadata and comments sit in one list and appear in the tree as one
 * VirtualMetadata child that is rebuilt after changes.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.foca.records.BCP;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.plugins.api.L2FileData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CodePage extends AbstractAfpObject
    implements INamedObject, TraversableForMetadata, IResource, ICommentsContainer {

  /**
   * Holds at most one VirtualMetadata wrapper; cleared whenever metadata changes so the next
   * getChildren builds a new one.
   */
  private List<L2DOMObject> children = new ArrayList<>();
  /**
   * Created on the first addMetadata call; comments are kept in this list as well.
   */
  private List<IMetadataContent> metadata;
  /**
   * Created on the first reportUsage call, so getConsumers yields null while no user has reported.
   */
  private List<IResourceUser> users;

  public CodePage(final L2DOMObject parent, final L2ParentElement startElement) {
    super(parent, ResourceObjectTypes.CODEPAGE.getIcon()
        .getImage(), startElement);
  }

  @Override
  public String getType() {
    return "Code Page";
  }

  @Override
  public String getLabel() {
    // For identifier "XYZ" the label is "Code Page: XYZ"; null or empty gives "Code Page".
    String label = getType();
    final String name = getIdentifier();
    if ((name != null) && !name.isEmpty()) {
      label = label + ": " + name;
    }
    return label;
  }

  @Override
  public boolean hasChildren() {
    // Children exist only when metadata is attached; the begin record's contents are not shown as
    // children.
    if ((metadata != null) && !metadata.isEmpty()) {
      return true;
    }
    return false;
  }

  @Override
  public List<L2DOMObject> getChildren() {
    // Builds the wrapper lazily, at most once between metadata changes.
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
    // A containing resource supplies the identifier; a free-standing code page falls back to its
    // begin record's long name.
    return getParent() instanceof IResourceContainer
        ? ((IResourceContainer) getParent()).getIdentifier() : getLongName();
  }

  private BeginRecord beginRecord() {
    // Takes the start element if it is a BCP, else the next BCP found after it; null when there is
    // no start element.
    return getStartElement() != null
        ? (getStartElement() instanceof BCP ? (BeginRecord) getStartElement()
            : (BeginRecord) getStartElement().findNext(BCP.class))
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
    // Invalidates the cached wrapper so it reflects the new entry.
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
    // Comments are metadata entries, so they are picked out of the shared list by type.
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
    // A user reporting twice is stored only once, judged by equals.
    if (!users.contains(user)) {
      users.add(user);
    }
  }

  @Override
  public List<IResourceUser> getConsumers() {
    return users;
  }

  // Static Factory -----------------------------------------

  public static CodePage create(final BeginRecord startElement) {
    // A null record is rejected with NullPointerException.
    Objects.requireNonNull(startElement);

    final L2Context context = startElement.getContext();
    final L2DOMObject mostRecentObject = (L2DOMObject) context.get("MOST_RECENT_OBJECT");
    final ICodePagesContainer codePageContainer;
    // When the current object holds code pages, the new code page becomes its child.
    if (mostRecentObject instanceof ICodePagesContainer) {
      codePageContainer = (ICodePagesContainer) mostRecentObject;
    } else if ((startElement.getLongName() != null) && !startElement.getLongName()
        .isEmpty()) {
      // Otherwise a virtual resource file named by the record's long name becomes the parent.
      codePageContainer = VirtualResourceFile.createVirtual(context.get(ModcaDOM.class),
          startElement.getLongName(), ResourceObjectTypes.CODEPAGE);
    } else {
      // With no long name, the input file's name is used for the virtual resource file.
      codePageContainer = VirtualResourceFile
          .createVirtual(context.get(ModcaDOM.class),
              context.get(L2FileData.class).getFile(), ResourceObjectTypes.CODEPAGE);
    }

    // No container means nothing is registered and the caller gets null.
    if (codePageContainer != null) {
      final CodePage codePage = new CodePage(codePageContainer, startElement);
      codePageContainer.addCodePage(codePage);
      // Makes this code page the current object for the records that follow.
      codePageContainer.setGlobalContextVariable("MOST_RECENT_OBJECT", codePage);
      // Stores the object on its begin record for later lookup by class.
      startElement.setContextVariable(CodePage.class, codePage);

      return codePage;
    }

    return null;
  }

  public void rewind(final L2ParentElement endElement) {
    setEndElement(endElement);

    // A virtual parent belongs to this code page alone and is rewound itself; any other parent
    // becomes the most recent object again.
    if (getParent() instanceof VirtualResourceFile) {
      ((VirtualResourceFile) getParent()).rewind();
    } else {
      setGlobalContextVariable("MOST_RECENT_OBJECT", getParent());
    }
  }
}
