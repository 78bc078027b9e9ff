package de.obvitix.common.trees;

import java.util.Optional;

/**
 * How a {@link CTreeIterator} walks a tree: each call moves to the next node.
 *
 * @param <T> type of the nodes
 */
public interface ITreeIterationStrategy<T> {

	/** @return the next node, empty when the walk is over */
	Optional<T> goToNextNode();
}
