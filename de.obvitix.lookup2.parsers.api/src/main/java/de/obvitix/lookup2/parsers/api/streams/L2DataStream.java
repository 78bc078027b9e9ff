package de.obvitix.lookup2.parsers.api.streams;

import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;

/**
 * Provides a Stream where the absolute position is provided.
 * It can be resolved into possible parents if necessary
 * or relatively to the parent by subtracting
 * start
 */
public interface L2DataStream {
    /**
     * Any single buffer or byte array is indexed by int, so one read through getBytes can never
     * exceed Integer.MAX_VALUE bytes, even on a longer stream.
     */
    long MAXBUFSIZE = Integer.MAX_VALUE;

    enum L2FileDataStreamMode {
        /**
         * The mode strings are the ones java.io.RandomAccessFile accepts, "r" and "rw".
         */
        READ("r"), READ_WRITE("rw");

        private String modeString;

        L2FileDataStreamMode(String modeString) {
            this.modeString = modeString;
        }

        public String getModeString() {
            return modeString;
        }
    }

    String getName();

    byte[] getBytes(long start, int amount) throws L2Exception;

    /**
     * The default wraps the array from getBytes, so the buffer holds a full copy of the requested
     * range, starts at position 0 and has a backing array.
     */
    default ByteBuffer getBuffer(long start, int amount) throws L2Exception {
        return ByteBuffer.wrap(getBytes(start, amount));
    }


    /**
     * @return Returns the size of the Stream
     */
    long getSize();

    /**
     * @return Returns the start Byte of the Stream
     */
    long getStartByte();

    boolean open() throws L2Exception;

    /**
     * Allows the stream to open in another mode
     *
     * @param mode The mode to open the stream in
     * @return Whether the stream was opened; {@code false} by default
     */
    default boolean open(L2FileDataStreamMode mode) throws L2Exception {
        // Streams that do not override this refuse every mode, including READ; callers must check
        // the result instead of assuming the stream opened.
        return false;
    }

    void close() throws L2Exception;

    boolean isOpen();

    /**
     * @param currentPos The current Position in the Stream
     * @return Returns the remaining number of bytes of the Stream
     */
    long remaining(long currentPos);

    /**
     * Returns the absolute total of the overall file.
     * By this monitoring each parser knows it's "share" number. to calc difference to that shares.
     * Parents of the overall Stream may return -1.
     * Means the share is inaccessible.
     *
     * @return The monitoring total, or -1 if inaccessible
     */
    int monitoringTotal();

    /**
     * Returns the absolute share for the given postion.
     * By this monitoring each parser knows it's "Share" number;
     * Parents of the overall Stream may return -1.
     * Means the share is inaccessible.
     *
     * @param currentPosition The current Position in the Stream
     * @return The monitoring share, or -1 if inaccessible
     */
    int monitoringShare(long currentPosition);

    /**
     * With this default, open(mode) returning false and isInMode returning false always agree, so
     * a stream without mode support never looks writable.
     */
    default boolean isInMode(L2FileDataStreamMode mode) {
        return false;
    }

    /**
     * Uses buffer.array(), so the buffer must have an accessible backing array, and its whole
     * backing array is written regardless of the buffer's position and limit; a direct or
     * read-only buffer throws instead.
     */
    default long writeBytes(ByteBuffer buffer) {
        return writeBytes(buffer.array());
    }

    /**
     * Returns -1 when the stream does not support writing; callers must treat a negative result as
     * nothing written.
     */
    default long writeBytes(byte[] nextBytes) {
        return -1;
    }
}
