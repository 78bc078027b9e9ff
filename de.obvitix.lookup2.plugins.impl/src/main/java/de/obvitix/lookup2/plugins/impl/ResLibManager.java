/*
 * Keeps a set of LibraryEntry objects in memory and mirrors it to instance-scope preferences under
 * an Entries child node. load rebuilds the set from every child node. persist wipes those children
 * and writes one numbered child per entry. setLibrary replaces the set and announces it on the
 * event broker but does not save it, so callers that want the change stored call persist
 * afterwards.
 */
package de.obvitix.lookup2.plugins.impl;

import java.util.LinkedHashSet;
import java.util.Set;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.e4.core.di.annotations.Creatable;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

@Creatable
@Singleton
public class ResLibManager {

	/**
	 * Resolved once, when the class is loaded; the node path is this class's fully qualified name.
	 */
	private static final Preferences userPreferences = InstanceScope.INSTANCE.getNode(ResLibManager.class.getName());
	
	private static final String RESOURCE_FOLDERS_NODE = "Entries";

	@Inject
	IEventBroker eventBroker;
	
	/**
	 * LinkedHashSet keeps insertion order, which persist turns into the child names 0, 1, 2 and so
	 * on.
	 */
	private Set<LibraryEntry> library = new LinkedHashSet<>();
	
	@PostConstruct
	public void init() {
		load();
	}
	
	public void load()
	{
		Preferences resourceFoldersNode = userPreferences.node(RESOURCE_FOLDERS_NODE);
		// A fresh set replaces the old one, so earlier entries are dropped rather than merged, and
		// callers still holding the previous set from getLibrary do not see the reload.
		library = new LinkedHashSet<>();
		try {
			for(final String nodeName : resourceFoldersNode.childrenNames()) {
				
				LibraryEntry entry = new LibraryEntry();
				entry.loadPreferences(resourceFoldersNode.node(nodeName));
				library.add(entry);
				
			}
		} catch (BackingStoreException e) {
			// NOOP
		}
	}
	
	public void persist()
	{
		Preferences resourceFoldersNode = userPreferences.node(RESOURCE_FOLDERS_NODE);
		
		// Delete existing node entries
		try {
			// All children are removed first so a shorter library leaves no stale nodes; with
			// three saved entries and two current ones, node 2 would otherwise survive and come
			// back on the next load.
			for(final String nodeKey : resourceFoldersNode.childrenNames()) {
				resourceFoldersNode.node(nodeKey).removeNode();
			}
			
			final LibraryEntry[] entries = library.toArray(new LibraryEntry[] {});
			
			for(int i = 0; i < entries.length; i++) {
				final Preferences entryNode = resourceFoldersNode.node(Integer.toString(i));
				entries[i].persistPreferences(entryNode);
			}
			
			// Writes the whole preference tree to the backing store; a failure here or above is
			// swallowed, so callers get no signal that saving failed.
			userPreferences.flush();
		}
		catch(BackingStoreException e) {
			//NOOP
		}
	}
	
	public Set<LibraryEntry> getLibrary() {
		return library;
	}
	
	public void setLibrary(final Set<LibraryEntry> library) {
		this.library = library;
		// Subscribers receive the new set itself as event data; IEventBroker.post delivers it
		// asynchronously.
		this.eventBroker.post(PIConstants.RESOURCE_LIBRARY_CHANGED_EVENT, library);		
	}
	
}
