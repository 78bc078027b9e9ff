/*
 * Stores context values keyed either by a Class or by a String name, with lookups that can fall
 * back through a chain of parent contexts. Every public method guards the local map with one
 * ReentrantReadWriteLock, reads with the read lock and writes with the write lock. Both locks are
 * reentrant, so the overloads can call each other while already holding them. Only the local map
 * is changed directly; parents are reached through their own methods and their own locks.
 */
package de.obvitix.lookup2.parsers.impl;

import de.obvitix.lookup2.parsers.api.L2Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class Context implements L2Context{

	private L2Context parent;

	/**
	 * Null values are never stored, since set turns a null into a removal, so a null lookup result
	 * means no entry was found.
	 */
	private Map<Object, Object> localVariables = new HashMap<Object, Object>(2);
	
	Lock writeLock;
	Lock readLock;
	
	/**
	 * Creates a new {@link Context}.
	 * 
	 * @param parent - see {@link #getParent()}.
	 */
	public Context(L2Context parent){
	
		this.parent = parent;
		ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
		writeLock = lock.writeLock();
		readLock = lock.readLock();
	}
	
	
	public L2Context getParent() {
		return parent;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T get(Class<T> clazz) {
		try { readLock.lock();
		
		return get(clazz, true);
		} finally { readLock.unlock(); }
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	public <T> T get(Class<T> clazz, boolean traverse) {
		try { readLock.lock();
		
		// An exact key match wins; otherwise the first entry whose key is an instance of clazz is
		// taken, and with several matches the HashMap iteration order decides which one.
		Object value = localVariables.get(clazz);
		
		if(value == null) {
			for(Map.Entry<Object, Object> entry : localVariables.entrySet()) {
				if(clazz.isInstance(entry.getKey())) {
					value = entry.getValue();
					break;
				}
			}
		}
		
		if(value != null) {
			return (T) value;
		} else {
			if(traverse && getParent() != null) {
				// The parent is asked through its one-argument overload, which searches the rest
				// of the chain as well.
				return getParent().get(clazz);
			} else { return null; }
		}
		
		} finally { readLock.unlock(); }
	}

	@SuppressWarnings("unchecked")
	public <T> T getOfType(Class<T> type) {
		try { readLock.lock();
		
		return getOfType(type, true);
		} finally { readLock.unlock(); }
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getOfType(Class<T> type, boolean traverse) {
		try { readLock.lock();
		
		Object value = localVariables.get(type);
		
		if(value == null) {
			for(Map.Entry<Object, Object> entry : localVariables.entrySet()) {
				// Unlike get(Class, boolean), this fallback tests the stored value rather than the
				// key, so getOfType(Number.class) finds an Integer stored under any key.
				if(type.isInstance(entry.getValue())) {
					value = entry.getValue();
					break;
				}
			}
		}
		
		if(value != null) {
			return (T) value;
		} else {
			if(traverse && getParent() != null) {
				return getParent().getOfType(type, traverse);
			} else { return null; }
		}
		
		} finally { readLock.unlock(); }
	}

	
	/**
	 * @see L2Context
	 */
	@Override
	public Object get(String name) {
		try { readLock.lock();
		
		return get(name, true);
		} finally { readLock.unlock(); }
	}

	/**
	 * @see L2Context#get(String, boolean)
	 */
	@Override
	public Object get(String name, boolean traverse) {
		try { readLock.lock();
		
		Object value = localVariables.get(name);
		if(value != null) return value;
		else{
			if(traverse && getParent() != null) return getParent().get(name);
			else return null;
		}
		
		
		} finally { readLock.unlock(); }
	}
	
	@Override
	public <T> void set(Class<T> clazz, T o) {
		try { writeLock.lock();
		
		// A null value removes only the local entry; the parent chain is left untouched.
		if(o != null) localVariables.put(clazz, o);
		else remove(clazz);
		} finally { writeLock.unlock(); }
	}

	
	@Override
	public void set(String name, Object value) {
		try { writeLock.lock();
		
		if(value != null) localVariables.put(name, value);
		else remove(name);
		} finally { writeLock.unlock(); }
	}


	@Override
	public void remove(Class<?> clazz) {
		try { writeLock.lock();
		
		remove(clazz, false);
		} finally { writeLock.unlock(); }
	}

	
	@Override
	public void remove(String name) {
		try { writeLock.lock();
		
		remove(name, false);
		} finally { writeLock.unlock(); }
	}

	
	@Override
	public void remove(Class<?> clazz, boolean traverse) {
		try { writeLock.lock();
		
		// Only the nearest context holding the key loses it, so an equal key further up the chain
		// stays and becomes visible again to traversing lookups.
		if(localVariables.containsKey(clazz)) {
			localVariables.remove(clazz);
		} else {
			if(traverse && getParent() != null) {
				getParent().remove(clazz, true);
			}
		}
		} finally { writeLock.unlock(); }
	}


	@Override
	public void remove(String name, boolean traverse) {
		try { writeLock.lock();
		
		if(localVariables.containsKey(name)) {
			localVariables.remove(name);
		} else {
			if(traverse && getParent() != null) {
				getParent().remove(name, true);
			}
		}
		} finally { writeLock.unlock(); }
	}


	@Override
	public <T> void replace(Class<T> clazz, T value) {
		// Taking the write lock around set is allowed because the lock is reentrant for the thread
		// that already holds it.
		try { writeLock.lock();
		
		set(clazz, value);
		} finally { writeLock.unlock(); }
	}

	
	@Override
	public void replace(String name, Object value) {
		try { writeLock.lock();
		
		set(name, value);
		} finally { writeLock.unlock(); }
	}


	@Override
	public boolean isEmpty() {
		try { readLock.lock();
		
		// True only if this context and every ancestor hold no entries.
		return localVariables.isEmpty() && (parent == null || parent.isEmpty() == true);
		} finally { readLock.unlock(); }
	}


}
