package de.obvitix.lookup2.parsers.api.streams;

import de.obvitix.lookup2.parsers.api.L2TreeIterator;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

/**
 * @see java.io.BufferedInputStream
 */
public interface L2BufferedInputStream extends Closeable {
    /**
     * The maximum buffer size used when skipping bytes.
     */
    int MAX_SKIP_BUFFER_SIZE = 2048;
    /**
     * The default buffer size if none other is specified.
     */
    int DEFAULT_BUFFER_SIZE = 16 * 1024;

    /**
     * Returns an estimate of the number of bytes that can be read (or skipped
     * over) from this input stream without blocking by the next caller of a
     * method for this input stream. The next caller might be the same thread
     * or another thread.  A single read or skip of this many bytes will not
     * block, but may read or skip fewer bytes.
     *
     * <p> This method returns the sum of the number of bytes remaining to be read in
     * the buffer and have been read but not consumed yet and the estimated number of bytes
     * that can be read (or skipped over) from the underlying stream without blocking.
     *
     * @return an estimate of the number of bytes that can be read (or skipped
     *         over) from this input stream without blocking.
     * @throws IOException If the current parser or builder is closed or the underlying stream is closed.
     */
    int available() throws IOException;

    /**
     * @param readlimit The maximum read limit.
     * @see java.io.BufferedInputStream
     */
    void mark(int readlimit);

    /**
     * Tests if this input stream supports the mark and reset methods.
     *
     * @return {@code true} if this stream supports the mark and reset methods.
     */
    boolean markSupported();

    /**
     * Reads every remaining byte into a new array; unlike readAllBytesAndGetLength, which discards
     * the bytes and only reports their count, this keeps them, so memory grows with the remaining
     * stream length.
     */
    byte[] readAllBytes() throws IOException;

    /**
     * Reads up to {@code len} bytes of data from this buffered input stream into an array of bytes.
     * This method blocks until all the requested bytes are read, the end of the stream is detected, or an exception is thrown.
     *
     * @param b   The buffer into which the data is read.
     * @param off The start offset of the data.
     * @param len The maximum number of bytes to read.
     * @return The total number of bytes read into the buffer.
     * @throws IOException If the current parser or builder is closed or the underlying stream is closed or the read fails.
     */
    int readNBytes(byte[] b, int off, int len) throws IOException;

    /**
     * Allocates and returns a new array holding up to len bytes; a shorter array means the end of
     * the stream came first, so callers must check the returned length rather than assume len.
     */
    byte[] readNBytes(int len) throws IOException;

    /**
     * Repositions this stream to the position at the time the {@code mark} method was last called on this input stream.
     *
     * @throws IOException If this stream has not been marked or if the mark has been invalidated.
     */
    void reset() throws IOException;

    /**
     * Skips over and discards {@code n} bytes of data from this input stream.
     *
     * @param n The number of bytes to be skipped.
     * @return The actual number of bytes skipped.
     * @throws IOException If the stream does not support seek, or if some other I/O error occurs.
     */
    long skip(long n) throws IOException;

    /**
     * Unlike skip, which may skip fewer bytes than asked and reports how many, this is meant to
     * skip exactly n bytes; skipping in pieces can use a scratch buffer no larger than
     * MAX_SKIP_BUFFER_SIZE (2048), so large skips cost several passes.
     */
    void skipNBytes(long n) throws IOException;

    /**
     * Copies all remaining bytes to out and returns how many were written; the stream is left at
     * its end afterwards, so a later read returns -1 unless the stream is reset to an earlier
     * mark.
     */
    long transferTo(OutputStream out) throws IOException;

    /**
     * Read and discard the bytes and return the size
     *
     * @return The number of bytes read from this Stream
     */
    long readAllBytesAndGetLength();

    /**
     * @apiNote The count is determined from the total number of bytes read and bytes that have been marked for read and are able to be reset.
     * @return Number of bytes read from this stream allowing for possible mark/reset.
     */
    long getNumberOfReadBytes();

    /**
     * @return The currently available count not skipped or consumed on this stream.
     */
    int getCurrentBufferSize();

    /**
     * @return The iterator which can be attached to this stream. Returns null if no Iterator is attached.
     */
    L2TreeIterator getIterator();

    /**
     * Reads the next byte of data from the input stream. The value byte is
     * returned as an <code>int</code> in the range 0 to 255. If no byte is
     * available because the end of the stream has been reached, the value
     * <code>-1</code> is returned. This method blocks until input data is
     * available, the end of the stream is detected, or an exception is thrown.
     *
     * @return the next byte of data, or <code>-1</code> if the end of the stream is reached.
     * @throws IOException if an I/O error occurs.
     */
    int read() throws IOException;

    /**
     * Reads some number of bytes from the input stream and stores them into
     * the buffer array <code>b</code>. The number of bytes actually read is
     * returned as an integer.
     *
     * <p> This method blocks until input data is available, end of file is
     * detected, or an exception is thrown.
     *
     * <p> If the length of <code>b</code> is zero, then no bytes are read and
     * <code>0</code> is returned; otherwise, there is an attempt to read at
     * least one byte. If no byte is available because the stream is at the
     * end of the file, the value <code>-1</code> is returned; otherwise, at
     * least one byte is read and stored into <code>b</code>.
     *
     * <p> The first byte read is stored into element <code>b[0]</code>, the
     * next one into <code>b[1]</code>, and so on. The number of bytes read is,
     * at most, equal to the length of <code>b</code>. Let <i>k</i> be the
     * number of bytes actually read; these bytes will be stored in elements
     * <code>b[0]</code> through <code>b[</code><i>k</i><code>-1]</code>,
     * leaving elements <code>b[</code><i>k</i><code>]</code> through
     * <code>b[b.length-1]</code> unaffected.
     *
     * <p> The <code>read(b)</code> method for class {@code InputStream}
     * has the same effect as: <pre><code> read(b, 0, b.length) </code></pre>
     *
     * @param b the buffer into which the data is read.
     * @return the total number of bytes read into the buffer, or
     *     <code>-1</code> if there is no more data because the end of
     *     the stream has been reached.
     * @throws IOException if the first byte cannot be read for any reason
     *     other than the end of the file, if the input stream has been closed, or
     *     if some other I/O error occurs.
     * @throws NullPointerException if {@code b} is {@code null}.
     */
    int read(byte b[]) throws IOException;

    /**
     * Reads up to <code>len</code> bytes of data from the input stream into
     * an array of bytes.  An attempt is made to read as many as
     * <code>len</code> bytes, but a smaller number may be read.
     * The number of bytes actually read is returned as an integer.
     *
     * <p> This method blocks until input data is available, end of file is
     * detected, or an exception is thrown.
     *
     * <p> If <code>len</code> is zero, then no bytes are read and
     * <code>0</code> is returned; otherwise, there is an attempt to read at
     * least one byte. If no byte is available because the stream is at end of
     * file, the value <code>-1</code> is returned; otherwise, at least one
     * byte is read and stored into <code>b</code>.
     *
     * <p> The first byte read is stored into element <code>b[off]</code>, the
     * next one into <code>b[off+1]</code>, and so on. The number of bytes read
     * is, at most, equal to <code>len</code>. Let <i>k</i> be the number of
     * bytes actually read; these bytes will be stored in elements
     * <code>b[off]</code> through <code>b[off+</code><i>k</i><code>-1]</code>,
     * leaving elements <code>b[off+</code><i>k</i><code>]</code> through
     * <code>b[off+len-1]</code> unaffected.
     *
     * <p> In every case, elements <code>b[0]</code> through
     * <code>b[off]</code> and elements <code>b[off+len]</code> through
     * <code>b[b.length-1]</code> are unaffected.
     *
     * @param b   the buffer into which the data is read.
     * @param off the start offset in array <code>b</code> at which the data is written.
     * @param len the maximum number of bytes to read.
     * @return the total number of bytes read into the buffer, or <code>-1</code> if there is no more data because the end of the stream has been reached.
     * @throws IOException               if the first byte cannot be read for any reason other than the end of the file, if the input stream has been closed, or if some other I/O error occurs.
     * @throws NullPointerException      if <code>b</code> is <code>null</code>.
     * @throws IndexOutOfBoundsException If <code>off</code> is negative, <code>len</code> is negative, or <code>len</code> is greater than <code>b.length - off</code>
     */
    int read(byte b[], int off, int len) throws IOException;

    /**
     * Closes this input stream and releases any system resources associated with the stream.
     *
     * @throws IOException If an I/O error occurs.
     */
    @Override
    void close() throws IOException;
}
