/*
 * Declares a keyed store whose entries are found either by Class or by String key. The overloads
 * taking checkParents decide whether a lookup may also consult the context returned by
 * getParent().
 */
package de.obvitix.lookup2.parsers.api.structure;

public interface L2Context {
	public L2Context getParent();
	public <T> T get(final Class<T> cls);
	public <T> T get(final Class<T> cls, final boolean checkParents);
	public <T> T getOfType(final Class<T> cls);
	public <T> T getOfType(final Class<T> cls, final boolean checkParents);
	public Object get(final String key);
	public Object get(final String key, final boolean checkParents);
	public <T> void set(final Class<T> cls, final T value);
	public void set(final String key, final Object value);
	public void remove(final Class<?> cls);
	public void remove(final String key);
	public <T> void replace(final Class<T> cls, final T value);
	public void replace(final String key, final Object value);
}
