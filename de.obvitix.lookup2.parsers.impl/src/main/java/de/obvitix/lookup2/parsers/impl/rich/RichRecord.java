package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.impl.rich.attributes.OffsetAttributes;
import de.obvitix.lookup2.parsers.impl.rich.lengths.NoLengthTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

/**
 * Record that reads its element templates one after another into consecutive parts of its chunk.
 */
public class RichRecord extends AbstractRichRecord<RichRecordTpl> {

 public RichRecord(final L2ParentElement parentElement, final RichRecordTpl template) {
  super(parentElement, template);
 }

 @Override
 protected void materialize(final boolean readNow, final L2SubMonitor subMonitor) throws L2Exception {
  if (readNow && getState().ordinal() < L2Element.State.LOADED.ordinal()) {
   boolean proceed = true;
   setState(L2Element.State.LOADING);
   try {
    long nextStartByte = 0;
    L2Chunk subChunk = getChunk().subChunk(nextStartByte, getChunk().remaining(nextStartByte));
    for (RichElementAttributeSet tpl : getTemplate().getElementTemplates()) {
     final L2RichElement<?> element = tpl.getElement().instantiate(this);
     if (element != null) {
      // Elements with no length are still read once the data is used up; others are skipped.
      if ((element.getTemplate().getLengthTpl() instanceof NoLengthTpl) || (getChunk().remaining(nextStartByte) > 0)) {
       final long startByte = nextStartByte;
       final L2Chunk startChunk = subChunk;
       addChild(element);
       proceed = element.beforeRead();
       if (proceed) {
        proceed = element.read(tpl.getAttributes().isLazy(), subChunk, tpl.getAttributes() instanceof OffsetAttributes offsetAttributes ? offsetAttributes.getOffset(getContext()) : 0l, !tpl.getAttributes().isMandatory(), subMonitor);
        if (proceed) {
         proceed = element.afterRead();
        }
       }
       if ((element.getLength() != null) && (element.getChunk() != null)) {
        // Offset, head, body and tail all count. For example, 0 + 2 + 8 + 1 gives 11 bytes.
        nextStartByte += element.getLength().offsetLength() + element.getLength().headLength() + element.getChunk().getExtent()
          + element.getLength().tailLength();
        subChunk = getChunk().subChunk(nextStartByte);
       }
       else {
        proceed = false;
       }
       // An optional element that fails is removed and the next template starts at the same byte.
       if (!proceed && !tpl.getAttributes().isMandatory()) {
        proceed = true;
        removeChild(element);
        nextStartByte = startByte;
        subChunk = startChunk;
       }
       if (!proceed) {
        break;
       }
      }
     }
    }
   }
   finally {
    setState(L2Element.State.LOADED);
   }
  }
 }

 protected String reduceText(final String text, final int maxLength) {
  // Text shorter than maxLength is kept; otherwise it is cut to maxLength, trimmed and ends in
  // "...".
  return (text.length() < maxLength) ? text : text.substring(0, maxLength).trim() + "...";
 }
}
