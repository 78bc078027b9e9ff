/*
 * Declares a store of values keyed either by class or by string name, with a parent link and a
 * recursive flag on some get and remove variants. It also offers set, replace and an emptiness
 * check.
 */
package de.obvitix.lookup2.parsers.api;

public interface L2Context
	{
	public L2Context			getParent();

	public <T> T				get(Class<T> type);
	public <T> T				get(Class<T> type, boolean recursive);
	public <T> T				getOfType(Class<T> type);
	public <T> T				getOfType(Class<T> type, boolean recursive);
	public Object				get(String type);
	public Object				get(String type, boolean recursive);

	public <T> void				set(Class<T> type, T value);
	public void					set(String type, Object value);

	public void					remove(Class<?> type);
	public void					remove(String type);
	public void					remove(Class<?> type, boolean recursive);
	public void					remove(String type, boolean recursive);

	public <T> void				replace(Class<T> type, T value);
	public void					replace(String type, Object value);

	public boolean				isEmpty();
	}
