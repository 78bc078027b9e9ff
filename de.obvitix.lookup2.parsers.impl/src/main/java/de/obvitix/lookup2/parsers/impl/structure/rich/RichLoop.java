/*
 * Reads one element template over and over from the loop's chunk, with each instance starting
 * where the previous one ended. The repetition count comes from the template, either as a fixed
 * Integer or as an expression evaluated against this loop's own context. The loop owns a Context
 * built over the parent's context and stores the current iteration number in the context variable
 * INDEX, so offset expressions and child elements can use it. Loading happens at most once:
 * materialize does nothing unless a read is requested and the element is not yet LOADED, and it
 * always ends in LOADED.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.structure.L2Context;
import de.obvitix.lookup2.parsers.api.structure.L2ContextProvider;
import de.obvitix.lookup2.parsers.api.structure.L2Element;
import de.obvitix.lookup2.parsers.api.structure.L2ParentElement;
import de.obvitix.lookup2.parsers.api.structure.L2RichElement;
import de.obvitix.lookup2.parsers.api.structure.L2RichExpression;
import de.obvitix.lookup2.parsers.api.structure.L2RichExpressionTpl;
import de.obvitix.lookup2.parsers.impl.structure.Context;
import de.obvitix.lookup2.parsers.impl.structure.rich.attributes.OffsetAttributes;
import de.obvitix.lookup2.parsers.impl.structure.rich.lengths.NoLength;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

public class RichLoop extends AbstractRichRecord<RichLoopTpl> implements L2ContextProvider {

	/**
	 * Name of the context variable that holds the zero-based number of the iteration being read.
	 */
	public static final String INDEX = "LoopIndex";

	private final L2Context context;

    public RichLoop(final L2ParentElement parentElement, final RichLoopTpl template) {
        super(parentElement, template);
    	// The context is built over the parent's context, or over null when there is no parent;
    	// because getContext is overridden, repetition and offset expressions are evaluated in
    	// this context.
    	this.context = new Context((parentElement != null ? parentElement.getContext() : null));
    }

    @Override
    protected void materialize(boolean readNow, L2SubMonitor subMonitor)
            throws L2Exception {
        // Comparing ordinals means any state at or past LOADED counts as done, so repeated calls
        // do not read the chunk again.
        if (!readNow || getState().ordinal() >= L2Element.State.LOADED.ordinal()) {
            return;
        }
        setState(L2Element.State.LOADING);
        boolean proceed = true;
        try {
        	long nextStartByte = 0L;
            // The first child's window starts at byte 0 of the loop's chunk and spans the loop's
            // data length.
            L2Chunk subChunk = getChunk().subChunk(nextStartByte, getLength().dataLength());
            int repetition = 0;
            // An expression is evaluated now and its long value is cut to int; any other value
            // must be an Integer. A count of zero or less reads nothing.
            if (getTemplate().getRepetition() instanceof L2RichExpressionTpl) {
            	L2RichExpression repetitionEx = ((L2RichExpressionTpl)getTemplate().getRepetition()).instantiate(getContext());
            	repetition = (int)repetitionEx.getValue().asLong();
            } else {
            	repetition = (Integer)getTemplate().getRepetition();
            }
            for (int i=0; i < repetition; i++) {
                // Each iteration makes a fresh instance from the first entry; RichLoopTpl's
                // setters keep at most one entry.
                RichElementAttributeSet<OffsetAttributes> tpl = (RichElementAttributeSet<OffsetAttributes>) getTemplate()
                        .getElementTemplates().get(0);
                L2RichElement<?> element = tpl.getElement()
                        .instantiate(this);
                // The element is skipped, without being added, if instantiation gave null, or if
                // no bytes remain at the next start position and the element has no length of its
                // own.
                if ((element == null) || ((getChunk().remaining(nextStartByte) <= 0L) 
                		&& (element.getLength() instanceof NoLength))) {
                    continue;   // ignore the element
                }
                addChild(element);
                // INDEX is set after addChild and before beforeRead, so reading the element sees
                // the current iteration number.
                setContextVariable(INDEX, i);
                proceed = element.beforeRead();
                if (proceed) {
        	        // The offset is computed again on each pass in this loop's context, so it can
        	        // depend on INDEX. A non-mandatory entry is read as optional.
        	        proceed = element.read(tpl.getAttributes().isLazy(), subChunk, 
        	        		               tpl.getAttributes().getOffset(getContext()), 
        	        		               !tpl.getAttributes().isMandatory(), subMonitor);
        	        if (proceed) {
        		        proceed = element.afterRead();
        	        }
                }
                // Without a length or a chunk, the element's end is unknown and the loop cannot
                // advance, so it stops.
                if ((element.getLength() == null) || (element.getChunk() == null)) {
                    proceed = false;                    
                } else {
                    // The start moves by the element's full extent. For example, dataOffset 2,
                    // extend 10 and tailLength 1 move it 13 bytes. The next window runs from there
                    // to the end of the chunk.
                    nextStartByte += element.getLength().dataOffset()
                            + element.getChunk().getExtend()
                            + element.getLength().tailLength();
                    subChunk = getChunk().subChunk(nextStartByte);
                }
                if (!proceed && !tpl.getAttributes().isMandatory()) {
        	        proceed = true;
        	        removeChild(element);
                }
                // Stopping keeps the children already read, and the finally block still marks the
                // loop LOADED.
                if (!proceed) {
   		            return;
                }
            }
        } finally {
            setState(L2Element.State.LOADED);
        }
    }

	@Override
	public L2Context getContext() {
		return this.context;
	}

}
