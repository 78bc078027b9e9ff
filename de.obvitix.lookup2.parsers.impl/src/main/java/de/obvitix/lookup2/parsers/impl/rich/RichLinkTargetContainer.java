/*
 * Record that receives element templates registered by links and builds its children from them.
 * read slices the chunk, then materializes. materialize instantiates each registered template in
 * turn and reads it from the bytes after the previous child. read returns true when lazy or when
 * the state has reached LOADED.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2NoHexViewMarker;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLinkTargetContainer;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.rich.lengths.NoLength;
import de.obvitix.lookup2.parsers.impl.rich.lengths.NoLengthTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import java.util.stream.Collectors;

/**
 * The target of a link
 *
 */
public final class RichLinkTargetContainer extends AbstractRichRecord<RichLinkTargetContainerTpl>
        implements L2RichLinkTargetContainer<RichLinkTargetContainerTpl>, L2NoHexViewMarker {

    public RichLinkTargetContainer(L2ParentElement parentElement, RichLinkTargetContainerTpl template) {

        super(parentElement, template);
    }

    @Override
    public boolean read(boolean lazy, L2Chunk parentChunk, long from, boolean optional, L2SubMonitor subMonitor)
            throws L2Exception {

        setLength(getTemplate().getLengthTpl().instantiate(this));
        setChunk(getLength().sliceChunk(parentChunk, from, optional));

        // Only a NoLength may produce an empty chunk; any other length with zero extent means
        // there is nothing to read here.
        if (!(getLength() instanceof NoLength) && getChunk().getExtent() < 1) {

            return false;
        }

        // Children are read now unless the call is lazy. A late-binding length always forces the
        // read, because the refine step below needs the children first.
        this.materialize(!lazy || getLength().getTemplate().isLateBinding(), subMonitor);
        if (getLength().getTemplate().isLateBinding()) {

            // late binding sub elements - try to refine the content chunk
            setChunk(getLength().refine(getChunk()));
            // calculated too small
            if (!optional && !(getLength() instanceof NoLength) && getChunk().getExtent() < 1) {

                // After refinement, a required container whose chunk ended up empty is an error,
                // while an optional one is accepted.
                throw new L2Exception(Messages.getString("CALCULATED_LENGTH_TOO_SMALL"));
            }
        }

        // State LOADED == fully read, not only the header
        return lazy | getState().ordinal() >= L2Element.State.LOADED.ordinal();
    }

    @Override
    protected void materialize(boolean readNow, L2SubMonitor subMonitor) throws L2Exception {

        long nextStartByte;
        L2Chunk subChunk;
        boolean proceed;
        // Runs only when asked to and only before the state reaches LOADED, so a later call does
        // nothing.
        if (readNow && getState().ordinal() < L2Element.State.LOADED.ordinal()) {

            // To prevent loops
            setState(L2Element.State.LOADING);
            proceed = true;
            try {

                nextStartByte = 0;
                // subChunk always starts at nextStartByte, so every child is read at offset 0 of
                // its own view.
                subChunk = getChunk().subChunk(nextStartByte, getChunk().remaining(nextStartByte));

                for (RichElementAttributeSet tpl : getTemplate().getElementTemplates()) {

                    L2RichElement<?> element = tpl.getElement().instantiate(this);
                    // Templates that instantiate to null are skipped, as are sized templates once
                    // no bytes remain; NoLengthTpl children are still added.
                    if (element != null && (element.getTemplate().getLengthTpl() instanceof NoLengthTpl
                            || getChunk().remaining(nextStartByte) > 0)) {

                        addChild(element);
                        // The child is attached before its header is read, and afterRead runs only
                        // after a successful read.
                        proceed = element.beforeRead();
                        if (proceed) {

                            // Read header of the child
                            proceed = element.read(tpl.getAttributes().isLazy(),
                                    subChunk, 0, !tpl.getAttributes().isMandatory(), subMonitor);
                            if (proceed) {

                                proceed = element.afterRead();
                            }
                        }

                        // A child without both a length and a chunk cannot be measured, so it
                        // counts as failed.
                        if (element.getLength() != null && element.getChunk() != null) {

                            // Moves past the whole child: offset, header, body extent and tail.
                            // For example, 0 + 2 + 10 + 1 moves the next start on by 13 bytes.
                            nextStartByte += element.getLength().offsetLength() + element.getLength()
                                    .headLength()
                                    + element.getChunk().getExtent() + element.getLength().tailLength();
                            subChunk = getChunk().subChunk(nextStartByte);
                        } else {

                            // No sub element length
                            proceed = false;
                        }

                        // Fail on mandatory fail
                        if (!proceed && !tpl.getAttributes().isMandatory()) {

                            proceed = true;
                            removeChild(element);
                        }
                        // A failed optional child has already been removed by this point; a failed
                        // mandatory child stops the loop and keeps the children read so far.
                        if (!proceed) {

                            break;
                        }
                    }
                }
            } finally {

                // Even when a child throws, the state becomes LOADED and cleanAll receives the
                // templates of the remaining children.
                setState(L2Element.State.LOADED);
                getTemplate().cleanAll(
                        getChildren().stream().map(c -> ((L2RichElement<?>) c).getTemplate()).collect(
                                Collectors.toList()));
            }
        }
    }
}
