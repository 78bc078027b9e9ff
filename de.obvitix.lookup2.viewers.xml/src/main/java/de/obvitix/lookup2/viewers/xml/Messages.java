/*
 * Holds UI strings, filled per locale when injected with @Translation into the XML viewer.
 */
package de.obvitix.lookup2.viewers.xml;

public class Messages {
	public String xmlViewConfigPreferencePageTitle;
	public String persistMessageTitle;
	public String persistMessage;
	public String persistErrorMessage;
}
