/*
 * Wraps a native T with string, long, double, byte array, ByteBuffer and boolean views, and
 * compares to other values.
 */
package de.obvitix.lookup2.parsers.api.structure;

import java.nio.ByteBuffer;

public interface L2RichValue<T> extends Comparable<L2RichValue<?>> {
	public T getNativeValue();
	public String asString();
	public long asLong();
	public double asDouble();
	public byte[] asArray();
	public ByteBuffer asBuffer();
	public boolean asBoolean();
}
