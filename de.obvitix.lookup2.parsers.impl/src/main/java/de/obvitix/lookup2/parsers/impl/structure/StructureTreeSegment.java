/*
 * Groups a list of parent elements under one extra tree node labelled with its index range,
 * without loading any data of its own. Children are put into this node's child lists and get it as
 * their tree parent. Removing a child hands it back to its logical parent as tree parent. All
 * segments share one icon, cached in the JFace image registry under a fixed key.
 */
package de.obvitix.lookup2.parsers.impl.structure;

import de.obvitix.lookup2.parsers.api.L2Decorator;
import de.obvitix.lookup2.parsers.api.structure.L2Element;
import de.obvitix.lookup2.parsers.api.structure.L2ParentElement;

import java.util.List;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.osgi.framework.FrameworkUtil;

public class StructureTreeSegment extends AbstractParentElement
{
  public static final int SEGMENT_SIZE = 10000;

  private static final String SEGMENT_IMAGE_KEY = "TreeSegmentImage";
  private static final IPath SEGMENT_IMAGE_PATH = new Path("src/main/resources/icons/_16/inbox.png");
  private static Image SEGMENT_IMAGE = null;
  /**
   * The icon is loaded from the bundle only when the registry holds nothing under the key yet. It
   * is then registered, so later lookups reuse the same Image.
   */
  static
  {
    ImageRegistry imageRegistry = JFaceResources.getImageRegistry();
    SEGMENT_IMAGE = imageRegistry.get(SEGMENT_IMAGE_KEY);
    if (SEGMENT_IMAGE == null)
    {
      SEGMENT_IMAGE = ImageDescriptor
          .createFromURL(FileLocator.find(FrameworkUtil.getBundle(StructureTreeSegment.class), SEGMENT_IMAGE_PATH))
          .createImage();
      imageRegistry.put(SEGMENT_IMAGE_KEY, SEGMENT_IMAGE);
    }
  }

  private final int startIndex;
  private final int endIndex;

  /**
   * Konstruktor einer StructureTreeSegment-Klasse.
   */
  public StructureTreeSegment(L2ParentElement parentElement, int startIndex, int endIndex,
      List<L2ParentElement> list)
  {
    super(parentElement);
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    // Children are added in list order through the overriding addChild.
    for (int i = 0; i < list.size(); i++)
    {
      addChild(list.get(i));
    }
  }

  @Override
  public void addChild(L2Element element)
  {
    if (element == null)
    {
      return;
    }

    children.add(element);
    element.setTreeParent(this);
    // Each child must be an L2ParentElement, or this cast throws ClassCastException; a null
    // element is skipped above.
    treeChildren.add((L2ParentElement) element);
  }

  @Override
  public void removeChild(L2Element element)
  {
    super.removeChild(element);
    // Resets the tree parent from this segment back to the element's own parent.
    element.setTreeParent((L2ParentElement) element.getParent());
  }

  @Override
  public void load()
  {
    // Loading and unloading only change the state; the segment reads no data.
    setState(State.LOADED);
  }

  @Override
  public void unload()
  {
    setState(State.UNKNOWN);
  }

  @Override
  public String getLabel()
  {
    // For example, startIndex 0 and endIndex 9999 give "(0 .. 9999)".
    return "(" + startIndex + " .. " + endIndex + ")";
  }

  @Override
  public String getTitle()
  {
    return null;
  }

  public String getId()
  {
    return null;
  }

  public Image getImage()
  {
    return SEGMENT_IMAGE;
  }

  @Override
  public String searchableString()
  {
    return null;
  }

  @Override
  public boolean isVisible()
  {
    return true;
  }

  @Override
  public void viewProperties(Composite rowLayoutComposite)
  {
  }

  public L2Decorator getDecorator()
  {
    return null;
  }

  @Override
  public void showContent(Composite parentComposite)
  {
  }

}
