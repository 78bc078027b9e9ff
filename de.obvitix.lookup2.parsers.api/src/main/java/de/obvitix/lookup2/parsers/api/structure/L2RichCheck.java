/*
 * Scores a chunk within a rich container as a float, and exposes an int array through compareSet.
 */
package de.obvitix.lookup2.parsers.api.structure;

import de.obvitix.lookup2.parsers.api.streams.L2Chunk;

public interface L2RichCheck {
	public float testMatch(final L2Chunk chunk, final L2RichParentElement<?> container);
	public int[] compareSet();
}
