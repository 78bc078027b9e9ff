package de.obvitix.lookup2.plugins.api;

import java.util.List;

/**
 * Factories supply configs of one type and handle their own preferences.
 */
public interface L2Factory {
	public static enum L2FactoryType {
		PARSER,
		VIEWER;
	}
	
	public L2FactoryType getType();
	
	/*
	 * Returned value will reveal the factory on the gui.
	 */
	public String getName();
	
	public List<L2Config> getConfigs();

	public void loadPreferences();

	public void persistPreferences();
	
	/**
	 * Will be called when L2 is shutting down.
	 */
	public void dispose();
}
