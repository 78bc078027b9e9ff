/*
 * Reads a repeated element from the loop's byte chunk, one instance per repetition. Each instance
 * is placed directly after the bytes used by the one before it. The count comes either from an
 * expression, evaluated in the loop's own context, or from a plain template value. Only the first
 * element template of the loop template is used. During each iteration the current index is
 * published as the context variable LoopIndex, so expressions inside the element can read it.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2ContextProvider;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichExpression;
import de.obvitix.lookup2.parsers.api.rich.L2RichExpressionTpl;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.impl.Context;
import de.obvitix.lookup2.parsers.impl.rich.lengths.NoLengthTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

public class RichLoop extends AbstractRichRecord<RichLoopTpl> implements L2ContextProvider {

 public static final String INDEX = "LoopIndex";

 /**
  * Created with the parent's context as its parent, so LoopIndex is set here and not on the
  * parent.
  */
 private final L2Context context;

 public RichLoop(final L2ParentElement parentElement, final RichLoopTpl template) {
  super(parentElement, template);
  this.context = new Context(parentElement != null ? parentElement.getContext() : null);
 }

 @Override
 protected void materialize(final boolean readNow, final L2SubMonitor subMonitor) throws L2Exception {
  // Only reads when asked to and only once; a loop already at LOADED or beyond is left untouched.
  if (readNow && getState().ordinal() < L2Element.State.LOADED.ordinal()) {
   setState(L2Element.State.LOADING);
   boolean proceed = true;
   try {
    long nextStartByte = 0;
    // The first instance starts at byte 0 of the loop's chunk and may use all of it.
    L2Chunk subChunk = getChunk().subChunk(nextStartByte, getChunk().remaining(nextStartByte));
    int repetition = 0;
    if (getTemplate().getRepetition() instanceof L2RichExpressionTpl) {
     final L2RichExpression repetitionEx = ((L2RichExpressionTpl) getTemplate().getRepetition()).instantiate(getContext());
     // The expression result is cast from long to int, so counts outside the int range wrap.
     repetition = (int) repetitionEx.getValue().asLong();
    }
    else {
     repetition = (int) getTemplate().getRepetition();
    }
    for (int i = 0; i < repetition; i++) {
     final RichElementAttributeSet tpl = getTemplate().getElementTemplates().get(0);
     final L2RichElement<?> element = tpl.getElement().instantiate(this);
     if (element != null) {
      // An instance whose length needs bytes is skipped when none remain; it is not added, and the
      // loop moves on without breaking.
      if ((element.getTemplate().getLengthTpl() instanceof NoLengthTpl) || (getChunk().remaining(nextStartByte) > 0)) {
       addChild(element);
       // Set after addChild and before beforeRead, so the element's expressions see the current
       // index while it reads.
       setContextVariable(INDEX, i);
       proceed = element.beforeRead();
       if (proceed) {
        proceed = element.read(tpl.getAttributes().isLazy(), subChunk, 0l, !tpl.getAttributes().isMandatory(), subMonitor);
        if (proceed) {
         proceed = element.afterRead();
        }
       }
       // Advances past offset, head, body and tail. For example, 0 + 2 + 10 + 1 moves
       // nextStartByte on by 13, and the next instance starts 13 bytes later. Without a length or
       // chunk there is no way to advance, so the instance counts as failed.
       if ((element.getLength() != null) && (element.getChunk() != null)) {
        nextStartByte += element.getLength().offsetLength() + element.getLength().headLength() + element.getChunk().getExtent()
          + element.getLength().tailLength();
        subChunk = getChunk().subChunk(nextStartByte);
       }
       else {
        proceed = false;
       }
       // A failed optional instance is removed and the loop continues; a failed mandatory one
       // stops the loop.
       if (!proceed && !tpl.getAttributes().isMandatory()) {
        proceed = true;
        removeChild(element);
       }
       if (!proceed) {
        break;
       }
      }
     }
    }
   }
   finally {
    // Runs even when reading throws, so the loop is never left in LOADING.
    setState(L2Element.State.LOADED);
   }
  }
 }

 @Override
 public L2Context getContext() {
  return context;
 }
}
