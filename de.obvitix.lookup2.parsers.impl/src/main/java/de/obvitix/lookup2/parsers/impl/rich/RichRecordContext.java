/*
 * Record that owns its own context, created with the parent's context as parent. It serves as the
 * context provider for its elements, instead of sharing the parent's context directly.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2ContextProvider;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.Context;

public class RichRecordContext extends RichRecord implements L2ContextProvider {

 private final L2Context context;

 public RichRecordContext(final L2ParentElement parentElement, final RichRecordTpl template) {
  super(parentElement, template);
  this.context = new Context(parentElement != null ? parentElement.getContext() : null);
 }

 @Override
 public L2Context getContext() {
  return context;
 }
}
