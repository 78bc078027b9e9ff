package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.rich.L2RichElementTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichExpressionTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.rich.attributes.NoOffsetAttributes;
import de.obvitix.lookup2.parsers.impl.rich.lengths.NoLengthTpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.FrameworkUtil;

/**
 * Loop template: a repeat count, fixed or from an expression, and at most one element template.
 */
public abstract class RichLoopTpl extends AbstractRichRecordTpl<RichLoop> {

 private static final CdoLogger LOGGER = new CdoLogger("System");

 private static final String LOOP_IMAGE_KEY = "LoopImage";

 private static final IPath LOOP_IMAGE_PATH = new Path("src/main/resources/icons/_16/arrow_loop2.png");

 private static Image LOOP_IMAGE = null;

 static {
  ImageRegistry imageRegistry = JFaceResources.getImageRegistry();
  LOOP_IMAGE = imageRegistry.get(LOOP_IMAGE_KEY);
  if (LOOP_IMAGE == null) {
   LOOP_IMAGE = ImageDescriptor.createFromURL(FileLocator.find(FrameworkUtil.getBundle(RichLoop.class), LOOP_IMAGE_PATH))
     .createImage();
   imageRegistry.put(LOOP_IMAGE_KEY, LOOP_IMAGE);
  }
 }

 /**
  * Either a boxed Integer or an L2RichExpressionTpl; RichLoop checks which.
  */
 private final Object repetition;

 private List<RichElementAttributeSet> elementTemplates = new ArrayList<>();

 private boolean constituted = false;

 public RichLoopTpl(final String id, final String title, final L2RichLengthTpl<?> length, final int repetition) {
  super(id, title, LOOP_IMAGE, length);
  this.repetition = repetition;
 }

 public RichLoopTpl(final String id, final String title, final L2RichLengthTpl<?> length, final L2RichExpressionTpl repetitionEx) {
  super(id, title, LOOP_IMAGE, length);
  this.repetition = repetitionEx;
 }

 /**
  * Templates are built lazily on first access, so subclasses fill them in constitute().
  */
 synchronized List<RichElementAttributeSet> getElementTemplates() {
  if (!constituted) {
   constitute();
   constituted = true;
  }
  return elementTemplates;
 }

 @Override
 public Set<L2RichElementTpl<?>> getChildren() {
  return getElementTemplates().stream().map(RichElementAttributeSet::getElement).collect(Collectors.toSet());
 }

 @Override
 public List<L2RichElementTpl<?>> getChildrenList() {
  List<L2RichElementTpl<?>> result = new ArrayList<>();
  for (RichElementAttributeSet richElementAttributeSet : getElementTemplates()) {
   result.add(richElementAttributeSet.getElement());
  }
  return result;
 }

 public void setElementTemplate(final L2RichElementTpl<?> elementTemplate) {
  setElementTemplateInternal(elementTemplate, false);
 }

 public void setLazyElementTemplate(final L2RichElementTpl<?> elementTemplate) {
  boolean lazy = true;
  // Lazy reading is refused for invisible elements whose length binds late, and the child is read
  // at once instead.
  if (!elementTemplate.isVisible() && elementTemplate.getLengthTpl().isLateBinding()) {
   LOGGER.warn(Messages.getString("LAZY_FLAG_NOT_VALID_ON_INVISIBLE_LATE_BINDING_LENGTH_ELEMENTS"),
     this.getClass().getSimpleName(), elementTemplate.getClass().getSimpleName());
   lazy = false;
  }
  setElementTemplateInternal(elementTemplate, lazy);
 }

 void setElementTemplateInternal(final L2RichElementTpl<?> elementTemplate, final boolean lazy) {
  // A child with no length can't be stepped over, so it is rejected and the current template is
  // left unchanged.
  if (elementTemplate.getLengthTpl() instanceof NoLengthTpl) {
   LOGGER.error(Messages.getString("NO_LENGTH_ELEMENTS_NOT_ALLOWED_AS_CONTAINER_CHILDS"), elementTemplate.getClass().getSimpleName(),
     this.getClass().getSimpleName());
   return;
  }
  // Clearing first keeps the single-template rule; a later call replaces the earlier one.
  elementTemplates.clear();
  // Loop children are always mandatory, so a failed pass ends the loop.
  elementTemplates.add(new RichElementAttributeSet(elementTemplate, new NoOffsetAttributes(true, lazy)));
 }

 public Object getRepetition() {
  return repetition;
 }
}
