package de.obvitix.lookup2.parsers.api.rich;

import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.streams.L2BufferedInputStream;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import java.io.IOException;
import java.io.UncheckedIOException;

public interface L2RichElement<L2T extends L2RichElementTpl<?>> extends L2Element {


    boolean beforeRead();

    boolean read(      boolean needNewData, //
                       L2Chunk chunk, //
                       long streamOffset, //
                       boolean branch, //
                       L2SubMonitor monitor) throws L2Exception;

    boolean afterRead();

    L2T getTemplate();

    L2RichLength<?> getLength();

    default long getDataOffsetStartByte() {
        // Where the element's offset data begins in the file as it is now: all the elements in front of it in the tree and
        // the offsets and heads of its ancestors. A pasted element or one put in place of another has a chunk in a stream
        // of its own, so its chunk cannot tell. For example, the second record of 8 bytes gives 8; with no length it gives -1.
        if (getLength() == null) return -1l;
        long startByte = 0;
        L2Element child = this;
        for (L2ParentElement parent = getParent(); parent != null; child = parent, parent = parent.getParent()) {
            for (L2Element sibling : parent.getChildren().subList(0, parent.getChildren().indexOf(child))) {
                startByte += L2RichLength.fullLength(sibling);
            }
            startByte += parent instanceof L2RichElement<?> rich && rich.getLength() != null ? rich.getLength().dataOffset() : 0;
        }
        return startByte;
    }

    /**
     * Each of these getters returns -1 when no length is set, so callers must check for it before
     * doing arithmetic.
     */
    default long getSpecifiedFullLength() {
        return getLength() == null ? -1l : getLength().getFullLength();
    }

    default long getOffsetDataLength() {
        return getLength() == null ? -1l : getLength().dataOffset();
    }

    default long getTailDataLength() {
        return getLength() == null ? -1l : getLength().tailLength();
    }

    /**
     * Unlike the getters above, this has no null check and fails when getLength() returns null.
     */
    default byte[] getOffsetData() throws L2Exception{
        return getLength().offsetBytes();
    }

    default byte[] getTailData() throws L2Exception{
        return getLength().tailBytes();
    }

    /**
     * Stream over the bytes of this element as they are written: offset, head, data and tail.
     */
    L2BufferedInputStream getInputStream(int bufferSize);

    default L2BufferedInputStream getInputStream() {
        return getInputStream(L2BufferedInputStream.DEFAULT_BUFFER_SIZE);
    }

    /**
     * All bytes of this element as they are written.
     */
    default byte[] getAllBytes() {
        try (L2BufferedInputStream inputStream = getInputStream()) {
            return inputStream.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Bytes of the data chunk from the given position, null if they cannot be read.
     */
    default byte[] getBytes(int from, int length) {
        try {
            return getChunk().getBytes(from, length);
        } catch (L2Exception e) {
            return null;
        }
    }

    default boolean selectElementControl() {
        return false;
    }

    default boolean deselectElementControl() {
        return false;
    }
}
