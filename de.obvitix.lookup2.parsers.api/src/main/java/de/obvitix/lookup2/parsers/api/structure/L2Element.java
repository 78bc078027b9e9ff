package de.obvitix.lookup2.parsers.api.structure;

import de.obvitix.common.trees.ITreeChildNode;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.swt.widgets.Composite;

/**
 * An element contained by the parser structure tree. Elements are part of their superior element,
 * chunks or both.
 */
public interface L2Element extends ITreeChildNode<L2ParentElement, L2Element>
{
	/**
	 * Returns the ID of the element.
	 */
	public String getId();

	/**
	 * Returns the displayed title.
	 */
	public String getTitle();
	
	/**
	 * Returns true if this element is visible.
	 */
	public boolean isVisible();
	

	/**
	 * Narrowed so an element's parent is always a parent element.
	 */
	@Override
	public L2ParentElement getTreeParent();

	@Override
	public void setTreeParent(L2ParentElement parentNode);
	
	/**
	 * Loads this element.
	 */
	public void load() throws L2Exception;

	/**
	 * Counterpart of load, releasing what loading produced.
	 */
	public void unload();

	/**
	 * Returns the chunk this element belongs to.
	 */
	public L2Chunk getChunk();

	/**
	 * Returns the parser usually at tree root.
	 */
	public L2Parser getRootParser();
	
	/**
	 * Text used when searching the structure tree for matching elements.
	 */
	public String searchableString();
	
	/**
	 * Returns the current counter of this elements instances. Can be used to build instance names.
	 */
	public int getCounter();
	/**
	 * Sets the current counter. Should be set by the parser by setting it to the value of L2RootElement.
	 * <br>Can be used to build instance names.
	 */
	public void setCounter(int counter);

	/**
	 * Tracks whether the element is unknown, loading or loaded.
	 */
	public State getState();
	public void setState(State state);
	
	/**
	 * Per-element context; the global context below is shared by the whole structure.
	 */
	public L2Context getContext();
	public <T> T getContextVariable(Class<T> variableClass);
	/**
	 * The recursive flag selects whether the lookup may go beyond this element's own context.
	 */
	public <T> T getContextVariable(Class<T> variableClass, boolean recursive);
	public Object getContextVariable(String variableName);
	public Object getContextVariable(String variableName, boolean recursive);
	public <T> void setContextVariable(Class<T> variableClass, T value);
	public void setContextVariable(String variableName, Object value);
	public void removeContextVariable(Class<?> variableClass);
	public void removeContextVariable(String variableName);
	/**
	 * Variables can be keyed by class or by name, for get, set, remove and replace alike.
	 */
	public <T> void replaceContextVariable(Class<T> variableClass, T value);
	public void replaceContextVariable(String variableName, Object value);

	public L2Context getGlobalContext();
	public <T> T getGlobalContextVariable(Class<T> variableClass);
	public Object getGlobalContextVariable(String variableName);
	public <T> void setGlobalContextVariable(Class<T> variableClass, T value);
	public void setGlobalContextVariable(String variableName, Object value);
	public void removeGlobalContextVariable(Class<?> variableClass);
	public void removeGlobalContextVariable(String variableName);
	public <T> void replaceGlobalContextVariable(Class<T> variableClass, T value);
	public void replaceGlobalContextVariable(String variableName, Object value);
	
	/**
	 * Fills the given SWT composite with a view of the child properties.
	 */
	public void viewChildProperties(Composite parent);
	
	/**
	 * Enumeration of a L2Element's state.
	 */
	public enum State
	{
		/**
		 * The state is unknown.
		 */
		UNKNOWN,
		
		/**
		 * The element is currently loading.
		 */
		LOADING,

		/**
		 * The element is currently loaded.
		 */
		LOADED;
	}
}
