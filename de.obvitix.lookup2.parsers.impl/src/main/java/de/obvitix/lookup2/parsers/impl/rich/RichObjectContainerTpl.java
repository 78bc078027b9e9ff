/*
 * Abstract template for object containers. constitute does nothing because the child parser is
 * created only when RichObjectContainer materializes.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;

import org.eclipse.swt.graphics.Image;

public abstract class RichObjectContainerTpl extends AbstractRichContainerTpl<RichObjectContainer> {

 public RichObjectContainerTpl(final String id, final String title, final Image image, final L2RichLengthTpl<?> length) {
  super(id, title, image, length);
 }

 @Override
 public void constitute() {
 }
}
