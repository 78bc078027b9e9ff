package de.obvitix.common.trees;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Optional;

/**
 * Iterates over the nodes a {@link ITreeIterationStrategy} yields, until it yields none.
 *
 * @param <T> type of the nodes
 */
public class CTreeIterator<T> implements Iterator<T> {

	private final ITreeIterationStrategy<T> strategy;
	/**
	 * Null means the strategy has not been asked for the coming node yet. Once empty it stays
	 * empty, so the strategy is not asked again after the end.
	 */
	private Optional<T> next;

	public CTreeIterator(ITreeIterationStrategy<T> strategy) {
		this.strategy = strategy;
	}

	@Override
	public boolean hasNext() {
		if (next == null)
			next = strategy.goToNextNode();
		return next.isPresent();
	}

	@Override
	public T next() {
		if (!hasNext())
			throw new NoSuchElementException();
		T node = next.get();
		// Reset, so the next hasNext asks the strategy for the following node.
		next = null;
		return node;
	}
}
