/*
 * Holds translated strings injected through @Translation into the text view.
 */
package de.obvitix.lookup2.viewers.text;

public class Messages {
	public String textViewConfigPreferences2Title;
	public String persistMessageTitle;
	public String persistMessage;
	public String persistErrorMessage;
}
