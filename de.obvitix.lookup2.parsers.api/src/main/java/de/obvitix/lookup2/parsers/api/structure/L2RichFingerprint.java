/*
 * Holds a list of L2RichCheck that can be added to or replaced, scores a chunk within a container
 * as a float, and compares to other fingerprints.
 */
package de.obvitix.lookup2.parsers.api.structure;

import de.obvitix.lookup2.parsers.api.streams.L2Chunk;

import java.util.List;

public interface L2RichFingerprint extends Comparable<L2RichFingerprint> {
	public List<L2RichCheck> getChecks();
	public void addCheck(final L2RichCheck check);
	public void addChecks(final List<L2RichCheck> checks);
	public void setChecks(final List<L2RichCheck> checks);
	public float testMatch(final L2Chunk chunk, final L2RichParentElement<?> container);
}
