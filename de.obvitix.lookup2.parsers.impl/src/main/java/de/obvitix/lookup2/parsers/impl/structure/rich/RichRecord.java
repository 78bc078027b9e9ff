/*
 * Reads a record's element templates in order from the record's chunk, with each child starting
 * where the previous one ended. Each child is instantiated, added, and then passed through
 * beforeRead, read and afterRead. When a non-mandatory child fails, it is removed and reading
 * continues, while any other failure ends the record. Loading runs at most once and always ends in
 * LOADED.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.structure.L2Element;
import de.obvitix.lookup2.parsers.api.structure.L2ParentElement;
import de.obvitix.lookup2.parsers.api.structure.L2RichElement;
import de.obvitix.lookup2.parsers.impl.structure.rich.attributes.OffsetAttributes;
import de.obvitix.lookup2.parsers.impl.structure.rich.lengths.NoLength;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

public class RichRecord extends AbstractRichRecord<RichRecordTpl> {

    public RichRecord(final L2ParentElement parentElement, final RichRecordTpl template) {
        super(parentElement, template);
    }

    @Override
    protected void materialize(boolean readNow, L2SubMonitor subMonitor)
            throws L2Exception {
        if (!readNow || getState().ordinal() >= L2Element.State.LOADED.ordinal()) {
            return;
        }
        boolean proceed = true;
        setState(L2Element.State.LOADING);
        try {
            long nextStartByte = 0L;
            // The first child's window spans the record's data length from byte 0.
            L2Chunk subChunk = getChunk().subChunk(nextStartByte, getLength().dataLength());
            for (RichElementAttributeSet<OffsetAttributes> tpl : getTemplate()
                    .getElementTemplates()) {
                L2RichElement<?> element = tpl.getElement()
                        .instantiate(this);
                // Null instances are dropped. So are length-less children once no bytes remain at
                // the current start position.
                if ((element == null) || ((getChunk().remaining(nextStartByte) <= 0L) 
                    		&& (element.getLength() instanceof NoLength))) {
                    continue;   // ignore the element
                }
                addChild(element);
                proceed = element.beforeRead();
                if (proceed) {
        	        proceed = element.read(tpl.getAttributes().isLazy(), subChunk, 
        	        		               tpl.getAttributes().getOffset(getContext()), 
        	        		               !tpl.getAttributes().isMandatory(), subMonitor);
        	        if (proceed) {
        		        proceed = element.afterRead();
        	        }
                }
                if ((element.getLength() == null) || (element.getChunk() == null)) {
                    proceed = false;                    
                } else {
                    // The next start moves past the child's data offset, extent and tail. For
                    // example, 0 + 4 + 0 moves it from 8 to 12.
                    nextStartByte += element.getLength().dataOffset()
                            + element.getChunk().getExtend()
                            + element.getLength().tailLength();
                    subChunk = getChunk().subChunk(nextStartByte);
                }
                // A failure that is not mandatory is tolerated: the child is removed and the loop
                // moves on to the next template.
                if (!proceed && !tpl.getAttributes().isMandatory()) {
        	        proceed = true;
        	        removeChild(element);
                }
                // A mandatory failure ends reading, keeps the earlier children and leaves the
                // finally block to set LOADED.
                if (!proceed) {
   		            return;
                }
            }
        } finally {
            setState(L2Element.State.LOADED);
        }
    }

}
