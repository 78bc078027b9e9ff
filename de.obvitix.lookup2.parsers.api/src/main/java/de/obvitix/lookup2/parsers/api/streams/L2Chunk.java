/*
 * Describes a byte range of an L2DataStream, given by a start byte and an extent, with methods to
 * read, search, test and narrow that range.
 */
package de.obvitix.lookup2.parsers.api.streams;

import de.obvitix.lookup2.plugins.api.L2Exception;

import java.io.InputStream;
import java.nio.ByteBuffer;

public interface L2Chunk {
    L2DataStream getStream();

    long getStartByte();

    long getExtent();

    /**
     * The range is half-open: with start 100 and extent 10, indexes 100 through 109 are inside and
     * 110 is not; an extent of zero contains no index.
     */
    default boolean isIndexInsideChunk(long index) {
        if (getStartByte() <= index && index < getStartByte() + getExtent()) { //index is inside
            return true;
        } else {
            return false;
        }
    }


    L2Chunk subChunk(long offset);

    L2Chunk subChunk(long offset, long length);

    byte[] getBytes() throws L2Exception;

    byte[] getBytes(long start, int amount) throws L2Exception;

    ByteBuffer getBuffer() throws L2Exception;

    ByteBuffer getBuffer(long start, int amount) throws L2Exception;

    long remaining(long index);

    long find(long startIndex, byte[] targetContent);

    long find(long startIndex, byte[] targetContent, long endIndex);

    boolean test(long index, byte[] targetContent);

    InputStream asInputStream() throws L2Exception;
}
