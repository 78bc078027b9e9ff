/*
 * Compresses and decompresses whole buffers with GZIP. toValue copies the incoming bytes, inflates
 * them fully in memory and wraps the result in a ByteBufferValue. toBuffer deflates the value's
 * array into an in-memory stream. Any IOException from either direction is rethrown as
 * L2Exception. emptyValue is a zero-length buffer.
 */
package de.obvitix.lookup2.parsers.impl.rich.datatypes;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ByteBufferValue;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZipBuffer implements L2RichDataType<ByteBufferValue> {

	public static final GZipBuffer INSTANCE = new GZipBuffer();

	@Override
	public ByteBufferValue toValue(final ByteBuffer bufferContent, final L2Context context) throws L2Exception {
		// Sized by limit, so the buffer must be at position zero for get to read it all.
		final byte[] buffer = new byte[bufferContent.limit()];
		bufferContent.get(buffer);

		// A zero-length or non-GZIP input has no valid header, so the constructor throws an
		// IOException that ends up as L2Exception.
		try(final GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(buffer))) {
			return new ByteBufferValue(ByteBuffer.wrap(in.readAllBytes()));
		} catch (final IOException e) {
			throw new L2Exception(e);
		}
	}

	@Override
	public ByteBuffer toBuffer(final L2RichValue<?> value, final L2Context context, final int targetBufferSize) throws L2Exception {
		try(final ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
			try(final GZIPOutputStream gzip = new GZIPOutputStream(baos)) {
				gzip.write(value.asArray());
				// The GZIP trailer is written only on finish or close, and close happens after the
				// return, so without finish the returned bytes would lack the trailer.
				gzip.finish();
				return ByteBuffer.wrap(baos.toByteArray());
			}
		}
		catch(final IOException e) {
			throw new L2Exception(e);
		}
	}

	@Override
	public ByteBufferValue emptyValue() {
		return new ByteBufferValue(ByteBuffer.wrap(new byte[0]));
	}

}
