/*
 * A singleton settings holder, created through Eclipse dependency injection, keeps three values in
 * memory and mirrors them to the instance-scope preference node named after this class. The values
 * are read once after construction, and written back and flushed when the container disposes the
 * object. Setters therefore reach storage only at disposal or through an explicit
 * persistPreferences call.
 */
package de.obvitix.lookup2.parsers.impl;

import jakarta.annotation.PostConstruct;
import jakarta.annotation.PreDestroy;
import jakarta.inject.Singleton;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.e4.core.di.annotations.Creatable;
import org.osgi.service.prefs.BackingStoreException;

@Creatable
@Singleton
public class ObjectsTreeSettings {

	private static final String DEMO1_NODE = "DEMO1"; //$NON-NLS-1$
	private static final String DEMO2_NODE = "DEMO2"; //$NON-NLS-1$
	private static final String DEMO3_NODE = "DEMO3"; //$NON-NLS-1$

	/**
	 * Shared by every instance and resolved once when the class loads.
	 */
	private static final IEclipsePreferences userPreferences;

	static {
		userPreferences = InstanceScope.INSTANCE.getNode(ObjectsTreeSettings.class.getName());
	}

	private String demo1;
	private boolean demo2;
	private int demo3;

	@PostConstruct
	public void init() {
		loadPreferences();
	}

	@PreDestroy
	public void dispose() {
		persistPreferences();
	}

	public void loadPreferences() {
		demo1 = userPreferences.get(DEMO1_NODE, ""); //$NON-NLS-1$
		demo2 = userPreferences.getBoolean(DEMO2_NODE, false);
		// Defaults when nothing is stored: an empty string, false and 1.
		demo3 = userPreferences.getInt(DEMO3_NODE, 1);
	}

	public void persistPreferences() {
		try {
			userPreferences.put(DEMO1_NODE, demo1);
			userPreferences.putBoolean(DEMO2_NODE, demo2);
			userPreferences.putInt(DEMO3_NODE, demo3);
			// flush writes the node to its backing store; if it throws, the exception is caught
			// and the values put above remain in the in-memory node.
			userPreferences.flush();
		} catch (BackingStoreException e) {
		}
	}

	public String getDemo1() {
		return demo1;
	}

	public void setDemo1(String demo1) {
		this.demo1 = demo1;
	}

	public boolean isDemo2() {
		return demo2;
	}

	public void setDemo2(boolean demo2) {
		this.demo2 = demo2;
	}

	public int getDemo3() {
		return demo3;
	}

	public void setDemo3(int demo3) {
		this.demo3 = demo3;
	}

}
