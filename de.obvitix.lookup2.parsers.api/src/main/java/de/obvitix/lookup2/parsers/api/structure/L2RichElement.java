/*
 * Declares an element with beforeRead, read and afterRead hooks that each return a boolean, plus
 * its template and an L2RichLength. read takes a fingerprint flag, the chunk, an offset, and
 * whether more chunks follow.
 */
package de.obvitix.lookup2.parsers.api.structure;

import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

public interface L2RichElement<L2T extends L2RichElementTpl<?>> extends L2Element {
	public boolean beforeRead();
	public boolean read(final boolean fingerprint, final L2Chunk chunk, final long offset, final boolean moreChunks, final L2SubMonitor monitor) throws L2Exception;
	public boolean afterRead();
	public L2T getTemplate();
	public L2RichLength<?> getLength();
}
