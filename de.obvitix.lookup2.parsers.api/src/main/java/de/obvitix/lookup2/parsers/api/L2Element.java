/*
 * Declares a node of the parsed-data tree. It covers identity and title, visibility and two parent
 * links, load state, the data chunk and root parser, a counter, local and global context
 * variables, validation, markers, a property view, iteration, and updates on edit events. Its
 * default methods make validation pass unless validateAndGetErrorMessage returns text, and set or
 * unset markers with forElementsBelow false and forAncestor true. A further default supplies a
 * depth-first iterator reporting at first view, and getElementPath computes an index path by
 * walking getParent up to the root.
 */
package de.obvitix.lookup2.parsers.api;

import de.obvitix.common.trees.ITreeChildNode;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.util.ArrayList;

import org.eclipse.swt.widgets.Composite;

public interface L2Element extends ITreeChildNode<L2ParentElement, L2Element>
	{
	public enum State
		{
		UNKNOWN, LOADING, LOADED
		}



	public String						getId();

	public String						getTitle();

	public boolean						isVisible();

	public L2ParentElement				getVisibleParent();

	public L2ParentElement				getTreeParent();

	public void							setTreeParent(L2ParentElement parentElement);

	public void							load() throws L2Exception;

	public void							unload();

	public L2Chunk						getChunk();

	public L2Parser						getRootParser();

	public String						searchableString();

	public int							getCounter();

	public void							setCounter(int counter);

	public State						getState();

	public void							setState(State state);


	public L2Context					getContext();

	public <T> T						getContextVariable(Class<T> type);

	public <T> T						getContextVariable(Class<T> type, boolean local);

	public Object						getContextVariable(String type);

	public Object						getContextVariable(String type, boolean local);

	public <T> void						setContextVariable(Class<T> type, T value);

	public void							setContextVariable(String type, Object value);

	public void							removeContextVariable(Class<?> type);

	public void							removeContextVariable(String type);

	public <T> void						replaceContextVariable(Class<T> type, T value);

	public void							replaceContextVariable(String type, Object value);

	public L2Context					getGlobalContext();

	public <T> T						getGlobalContextVariable(Class<T> type);

	public Object						getGlobalContextVariable(String type);

	public <T> void						setGlobalContextVariable(Class<T> type, T value);

	public void							setGlobalContextVariable(String type, Object value);

	public void							removeGlobalContextVariable(Class<?> type);

	public void							removeGlobalContextVariable(String type);

	public <T> void						replaceGlobalContextVariable(Class<T> type, T value);

	public void							replaceGlobalContextVariable(String type, Object value);


	/**
	 * Valid exactly when validateAndGetErrorMessage yields null, so overriding that one method
	 * changes both results.
	 */
	default public boolean				validate()
											{
											return validateAndGetErrorMessage() == null;
											}

	/**
	 * Null means no error, so by default every element counts as valid.
	 */
	default public String				validateAndGetErrorMessage()
											{
											return null;
											}



	public boolean						isEditable();

	public Marker[]						getMarkers();

	/**
	 * Shorthand that marks this element and, through forAncestor true, its ancestors, but not the
	 * elements below it.
	 */
	default public void					setMarker(Marker marker)
											{
											setMarker(marker, false, true);
											}

	public void							setMarker(Marker marker, boolean forElementsBelow, boolean forAncestor);

	default public void					unsetMarker(Marker marker)
											{
											unsetMarker(marker, false, true);
											}

	public void							unsetMarker(Marker marker, boolean forElementsBelow, boolean forAncestor);

	public boolean						markerIsSet(Marker marker);

	public boolean						isOnlyMarkerNoneSet();

	public Marker						getMarkerWithHighestTopicIndex();

	public void						viewChildProperties(Composite composite);


	default public L2TreeIterator		getIterator()
											{
											return getIterator(L2TreeIterator.SearchMode.DEPTH_FIRST_SEARCH, L2TreeIterator.NotificationMoment.AT_FIRST_VIEW);
											}

	public L2TreeIterator				getIterator(L2TreeIterator.SearchMode searchMode, L2TreeIterator.NotificationMoment first_occurrence);

	/**
	 * By default every execute, undo or redo event is accepted and true is returned.
	 */
	default public boolean				update(L2EditingDomain.EVENT_TYPE eventType)
											{
											return true;
											}

	/**
	 * Builds the path root-first. Each loop step prepends the index of the current node within its
	 * parent's children, and a leading 0 is then added for the root itself. For example, an
	 * element that is child 2 of a node that is child 1 of the root gives [0, 1, 2]. A node absent
	 * from its parent's list contributes -1 through indexOf.
	 */
	default public int[]				getElementPath()
											{
											ArrayList<Integer>	path		= new ArrayList<>();
											L2ParentElement		ancestor	= this.getParent();
											L2Element			lastAncestor= this;
											while (ancestor != null)
												{
												path.add(0, ancestor.getChildren().indexOf(lastAncestor));
												lastAncestor = ancestor;
												ancestor = ancestor.getParent();
												}
											path.add(0, 0);
											int results[] = new int[path.size()];
											int i = 0;
											for (Integer next : path)
												results[i++] = next;
											return results;
											}
	}
