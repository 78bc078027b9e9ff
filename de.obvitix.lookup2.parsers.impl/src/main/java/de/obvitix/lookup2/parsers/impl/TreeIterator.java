/*
 * Walks an element tree one step per next call, using a deque of (element, moment) tuples rather
 * than recursion. Each element is first queued as AT_FIRST_VIEW. On its first view it is flipped
 * to AT_LAST_VIEW in place and its children are appended to the tail, and it is removed on its
 * second view. The mode decides which end is taken and whether the children are reversed, while
 * notificationMoment decides which of the two views are returned.
 */
package de.obvitix.lookup2.parsers.impl;

import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2TreeIterator;
import de.obvitix.lookup2.parsers.api.L2Tuple;

import java.util.Collections;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

public class TreeIterator implements L2TreeIterator {

	/**
	 * Depth-first modes take from the tail and use it as a stack, while breadth-first modes take
	 * from the head and use it as a queue.
	 */
	private Deque<L2Tuple.Tuple<L2Element, NotificationMoment>> nextElementsQueue = new LinkedList<>();
	private SearchMode searchMode;
	/**
	 * Holds the tuple that the current next call will return. It is reset at the start of each
	 * call, so a null result means the queue ran out.
	 */
	private L2Tuple.Tuple<L2Element, NotificationMoment> previous;
	private NotificationMoment notificationMoment;
	private Predicate<L2Element> nextElementsFilter;
	private Function<L2ParentElement, List<L2Element>> getNextElements;
	private Function<L2ParentElement, List<L2Element>> getNextElementsReverse;
	private Class<?>[] excludeFilterInterfaces;

	public TreeIterator(L2Element element) {
		this(element, SearchMode.DEPTH_FIRST_SEARCH, NotificationMoment.AT_ALL_VIEWS);
	}

	public TreeIterator(L2Element element, SearchMode searchMode, NotificationMoment notificationMoment) {
		this(searchMode, notificationMoment);
		// A single start element bypasses nextElementsFilter and reversal.
		nextElementsQueue.add(new L2Tuple.Tuple<L2Element, L2TreeIterator.NotificationMoment>(element,
				NotificationMoment.AT_FIRST_VIEW));
	}

	public TreeIterator(List<L2Element> elementList) {
		this(elementList, SearchMode.DEPTH_FIRST_SEARCH, NotificationMoment.AT_ALL_VIEWS);
	}

	/**
	 * The list is queued so that, in every mode, the element taken first matches the mode:
	 * depth-first from the tail sees the reversed list's last, which is the original first.
	 * Collections.reverse reorders the given list itself. nextElementsFilter is still null here,
	 * so the initial list is never filtered.
	 */
	public TreeIterator(List<L2Element> elementList, SearchMode searchMode, NotificationMoment notificationMoment) {
		this(searchMode, notificationMoment);

		switch (searchMode) {
		case DEPTH_FIRST_SEARCH:
		case BREADTH_FIRST_SEARCH___LAST_FIRST:
			addElementsToQueue(reverse(elementList));
			break;

		case DEPTH_FIRST_SEARCH___LAST_FIRST:
		case BREADTH_FIRST_SEARCH:
			addElementsToQueue(elementList);
			break;

		default:
			// do nothing
			break;
		}
	}

	private TreeIterator(SearchMode searchMode, NotificationMoment notificationMoment) {
		super();
		this.searchMode = searchMode;
		this.previous = null;
		this.notificationMoment = notificationMoment;
		this.getNextElements = this::getChildren;
		this.getNextElementsReverse = this::getChildrenReverse;
	}

	@Override
	public void setExcludeFilterInterfaces(Class<?>... excludeFilterInterfaces) {
		for (Class<?> interfaceClass : excludeFilterInterfaces) {
			if (!interfaceClass.isInterface()) {
				throw new IllegalArgumentException(
						String.format("The given class '%s' is not a class of an interface! Only interface classes "
								+ "can be used as filters.", interfaceClass.getName()));
			}
		}
		this.excludeFilterInterfaces = excludeFilterInterfaces;
	}

	@Override
	public boolean hasNext() {
		return nextElementsQueue.stream()
				.anyMatch(t -> notificationMoment.comprises(t.second)
						|| t.second == NotificationMoment.AT_FIRST_VIEW
								&& (notificationMoment == NotificationMoment.AT_LAST_VIEW));
	}

	public L2Element nextElement() {
		L2Tuple.Tuple<L2Element, NotificationMoment> next = next();
		return next == null ? null : next.first;
	}

	@SuppressWarnings("unchecked")
	public <T> T nextElementCasted() {
		return (T) nextElement();
	}

	@Override
	public L2Tuple.Tuple<L2Element, NotificationMoment> next() {
		previous = null;
		while (!nextElementsQueue.isEmpty()) {
			switch (searchMode) {
			case DEPTH_FIRST_SEARCH___LAST_FIRST:
				if (consider(nextElementsQueue.getLast(), getNextElements, this::removeLast)) {
					return previous;
				}
				break;

			case DEPTH_FIRST_SEARCH:
				if (consider(nextElementsQueue.getLast(), getNextElementsReverse, this::removeLast)) {
					return previous;
				}
				break;

			case BREADTH_FIRST_SEARCH:
				if (consider(nextElementsQueue.getFirst(), getNextElements, this::removeFirst)) {
					return previous;
				}
				break;

			case BREADTH_FIRST_SEARCH___LAST_FIRST:
				if (consider(nextElementsQueue.getFirst(), getNextElementsReverse, this::removeFirst)) {
					return previous;
				}
				break;

			default:
				break;
			}
		}

		return previous;
	}

	/**
	 * Returns true and fills previous when the view should be reported. For example, with
	 * DEPTH_FIRST_SEARCH and P holding children [A,B], the queue becomes [P(last),B,A]. The leaf A
	 * is then flipped to last view and removed on the next step, followed by B, and P's last view
	 * comes after both.
	 */
	private boolean consider(L2Tuple.Tuple<L2Element, NotificationMoment> next,
			Function<L2ParentElement, List<L2Element>> getNextElements, IQueueUpdate queueUpdateAtLastView) {

		L2Element element = next.first;

		if (excludeFilterInterfaces != null) {
			for (Class<?> interfaceClass : excludeFilterInterfaces) {
				if (interfaceClass.isInstance(element)) {
					queueUpdateAtLastView.run();
					return false;
				}
			}
		}

		NotificationMoment moment = next.second;
		if (moment == NotificationMoment.AT_FIRST_VIEW) {
			// The tuple is changed in place and stays in the deque, so the same element is met
			// again as its last view once its children are done.
			next.second = NotificationMoment.AT_LAST_VIEW;
			if (element instanceof L2ParentElement) {
				L2ParentElement parent = (L2ParentElement) element;
				addElementsToQueue(getNextElements.apply(parent));
			}
		} else {
			queueUpdateAtLastView.run();
		}

		// Tests the moment before the flip, so a tuple is reported as the view it was just taken
		// in.
		if (notificationMoment.comprises(moment)) {
			previous = new L2Tuple.Tuple<>(element, moment);
			return true;
		}

		return false;
	}

	private List<L2Element> getChildren(L2ParentElement parentElement) {
		return parentElement.getChildren();
	}

	/**
	 * Uses a new list so that reversing it leaves the parent's own child order untouched.
	 */
	private List<L2Element> getChildrenReverse(L2ParentElement parentElement) {
		return reverse(parentElement.getChildrenInNewList());
	}

	private List<L2Element> reverse(List<L2Element> list) {
		if (list == null) {
			return null;
		}
		Collections.reverse(list);

		return list;
	}

	/**
	 * The filter only affects elements added from here, so children it rejects are skipped with
	 * their subtrees.
	 */
	private void addElementsToQueue(List<L2Element> elements) {
		for (L2Element child : elements) {
			if (nextElementsFilter != null && !nextElementsFilter.test(child)) {
				continue;
			}
			nextElementsQueue.add(new L2Tuple.Tuple<>(child, NotificationMoment.AT_FIRST_VIEW));
		}
	}

	private void removeFirst() {
		nextElementsQueue.removeFirst();
	}

	private void removeLast() {
		nextElementsQueue.removeLast();
	}

	public SearchMode getSearchMode() {
		return searchMode;
	}

	public void setSearchMode(SearchMode searchMode) {
		this.searchMode = searchMode;
	}

	public L2Tuple.Tuple<L2Element, NotificationMoment> getPrevious() {
		return previous;
	}

	/**
	 * Always removes from the tail, whatever the search mode. Asking for more than the queue holds
	 * throws before anything is removed.
	 */
	public void removeNextElementsFromQueue(int numberOfElementsToRemove) {
		if (nextElementsQueue.size() < numberOfElementsToRemove) {
			throw new IllegalArgumentException("The given number of elements to remove from the iterator queue ("
					+ numberOfElementsToRemove + ") is > than the queue size (" + nextElementsQueue.size() + ").");
		}

		while (numberOfElementsToRemove-- > 0) {
			removeLast();
		}
	}

	public void setNextElementsFilter(Predicate<L2Element> nextElementsFilter) {
		this.nextElementsFilter = nextElementsFilter;
	}

	public void setGetNextElements(Function<L2ParentElement, List<L2Element>> getNextElements) {
		this.getNextElements = getNextElements;
	}

	public void setGetNextElementsReverse(Function<L2ParentElement, List<L2Element>> getNextElementsReverse) {
		this.getNextElementsReverse = getNextElementsReverse;
	}

	private interface IQueueUpdate {
		void run();
	}

}
