/*
 * Describes a link in the rich structure tree: the target id, an order key, an optional offset,
 * the template of the single linked element and a lazy flag, with instantiate building a RichLink
 * bound to this template. The order key is either a Comparable constant or an expression template.
 * The offset is null, a boxed Long, or an expression template. Callers receive both as Object and
 * must check the type. Every instance shares one icon, loaded once when the class initializes.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElementTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichExpressionTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichLinkTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.NoLengthTpl;

import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.FrameworkUtil;

public class RichLinkTpl extends AbstractRichParentElementTpl<RichLink> implements L2RichLinkTpl<RichLink> {

 private static final String LINK_IMAGE_KEY = "LinkImage";

 private static final IPath LINK_IMAGE_PATH = new Path("src/main/resources/icons/_16/link.png");

 private static Image LINK_IMAGE = null;

 static {
  ImageRegistry imageRegistry = JFaceResources.getImageRegistry();
  LINK_IMAGE = imageRegistry.get(LINK_IMAGE_KEY);
  if (LINK_IMAGE == null) {
   LINK_IMAGE = ImageDescriptor.createFromURL(FileLocator.find(FrameworkUtil.getBundle(RichLink.class), LINK_IMAGE_PATH))
     .createImage();
   imageRegistry.put(LINK_IMAGE_KEY, LINK_IMAGE);
  }
 }

 /**
  * Sole child template; getChildren and getChildrenList wrap it with Set.of and List.of, which
  * throw on null, so it must be non-null.
  */
 private final L2RichElementTpl<?> elementTemplate;

 private final Comparable<?> linkTargetId;

 private final Object orderKey;

 /**
  * Stays null unless a fixOffset or varOffset constructor is used; a fixOffset is autoboxed to
  * Long.
  */
 private final Object offset;

 private final boolean lazy;

 /**
  * Convenience form for a constant order key, a non-lazy link and no offset.
  */
 public RichLinkTpl(final Comparable<?> linkTargetId, final Comparable<?> orderKey, final L2RichElementTpl<?> elementTemplate) {
  this(linkTargetId, orderKey, elementTemplate, false);
 }

 /**
  * Convenience form for an expression order key, a non-lazy link and no offset.
  */
 public RichLinkTpl(final Comparable<?> linkTargetId, final L2RichExpressionTpl orderKeyEx, final L2RichElementTpl<?> elementTemplate) {
  this(linkTargetId, orderKeyEx, elementTemplate, false);
 }

 public RichLinkTpl(final Comparable<?> linkTargetId, final Comparable<?> orderKey, final L2RichElementTpl<?> elementTemplate, final boolean lazy) {
  super("Link", null, LINK_IMAGE, NoLengthTpl.INSTANCE);
  this.elementTemplate = elementTemplate;
  this.linkTargetId = linkTargetId;
  this.orderKey = orderKey;
  this.offset = null;
  this.lazy = lazy;
 }

 public RichLinkTpl(final Comparable<?> linkTargetId, final Comparable<?> orderKey, final long fixOffset,
   final L2RichElementTpl<?> elementTemplate, final boolean lazy) {
  super("Link", null, LINK_IMAGE, NoLengthTpl.INSTANCE);
  this.elementTemplate = elementTemplate;
  this.linkTargetId = linkTargetId;
  this.orderKey = orderKey;
  this.offset = fixOffset;
  this.lazy = lazy;
 }

 public RichLinkTpl(final Comparable<?> linkTargetId, final Comparable<?> orderKey, final L2RichExpressionTpl varOffset,
   final L2RichElementTpl<?> elementTemplate, final boolean lazy) {
  super("Link", null, LINK_IMAGE, NoLengthTpl.INSTANCE);
  this.elementTemplate = elementTemplate;
  this.linkTargetId = linkTargetId;
  this.orderKey = orderKey;
  this.offset = varOffset;
  this.lazy = lazy;
 }

 public RichLinkTpl(final Comparable<?> linkTargetId, final L2RichExpressionTpl orderKeyEx, final L2RichElementTpl<?> elementTemplate,
   final boolean lazy) {
  super("Link", null, LINK_IMAGE, NoLengthTpl.INSTANCE);
  this.linkTargetId = linkTargetId;
  this.orderKey = orderKeyEx;
  this.elementTemplate = elementTemplate;
  this.offset = null;
  this.lazy = lazy;
 }

 public RichLinkTpl(final Comparable<?> linkTargetId, final L2RichExpressionTpl orderKeyEx, final long fixOffset,
   final L2RichElementTpl<?> elementTemplate, final boolean lazy) {
  super("Link", null, LINK_IMAGE, NoLengthTpl.INSTANCE);
  this.linkTargetId = linkTargetId;
  this.orderKey = orderKeyEx;
  this.elementTemplate = elementTemplate;
  this.offset = fixOffset;
  this.lazy = lazy;
 }

 public RichLinkTpl(final Comparable<?> linkTargetId, final L2RichExpressionTpl orderKeyEx, final L2RichExpressionTpl varOffset,
   final L2RichElementTpl<?> elementTemplate, final boolean lazy) {
  super("Link", null, LINK_IMAGE, NoLengthTpl.INSTANCE);
  this.linkTargetId = linkTargetId;
  this.orderKey = orderKeyEx;
  this.elementTemplate = elementTemplate;
  this.offset = varOffset;
  this.lazy = lazy;
 }

 /**
  * Does nothing: the only child is the element template passed to the constructor.
  */
 @Override
 public void constitute() {
 }

 public L2RichElementTpl<?> getElementTemplate() {
  return elementTemplate;
 }

 @Override
 public Set<L2RichElementTpl<?>> getChildren() {
  return Set.of(getElementTemplate());
 }

 @Override
 public List<L2RichElementTpl<?>> getChildrenList() {
  return List.of(getElementTemplate());
 }

 public Comparable<?> getLinkTargetId() {
  return linkTargetId;
 }

 public Object getOrderKey() {
  return orderKey;
 }

 public boolean isLazy() {
  return lazy;
 }

 public Object getOffset() {
  return offset;
 }

 @Override
 public RichLink instantiate(final L2ParentElement parentElement) {
  return new RichLink(parentElement, this);
 }
}
