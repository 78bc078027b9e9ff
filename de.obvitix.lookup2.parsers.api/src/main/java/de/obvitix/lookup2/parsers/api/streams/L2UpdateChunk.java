/*
 * A chunk linked to the chunk it replaces: the old start and old length come from
 * getOriginalChunk, and the new length comes from this chunk's own extent.
 */
package de.obvitix.lookup2.parsers.api.streams;

/**
 * This chunk knows about the original chunk
 */
public interface L2UpdateChunk extends L2Chunk {
    L2Chunk getOriginalChunk();

    L2Chunk getFirstOriginalChunk();

    /**
     * A new length of 12 and an old length of 8 give +4; a chunk that shrank gives a negative
     * value.
     */
    default long getSizeChange() {
        return getNewLength() - getOldLength();
    }

    default long getOldLength() {
        return getOriginalChunk().getExtent();
    }

    default long getNewLength() {
        return getExtent();
    }

    default long getOldStartByteIndex() {
        return getOriginalChunk().getStartByte();
    }
}
