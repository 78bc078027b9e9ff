/*
 * Converts between a ByteBuffer and a typed L2RichValue under an L2Context. toBuffer also takes a
 * target length, and emptyValue supplies a value without reading any bytes.
 */
package de.obvitix.lookup2.parsers.api.structure;

import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;

public interface L2RichDataType<L2V extends L2RichValue<?>> {
	public L2V toValue(final ByteBuffer buffer, final L2Context context) throws L2Exception;
	public ByteBuffer toBuffer(final L2RichValue<?> value, final L2Context context, final int length) throws L2Exception;
	public L2V emptyValue();
}
