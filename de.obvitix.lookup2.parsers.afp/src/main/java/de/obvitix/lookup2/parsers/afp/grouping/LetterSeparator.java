/*
 * Defines a rule that tests a page's metadata list for a letter boundary and extracts the letter
 * name from it, with persistence to OSGi preferences and an SWT editor. In the shown
 * implementations, createChildComposite builds the widgets that store later reads, so store must
 * follow it. load and save exchange the settings fields with a preferences node.
 */
package de.obvitix.lookup2.parsers.afp.grouping;

import de.obvitix.lookup2.parsers.afp.objects.IMetadataContent;

import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.osgi.service.prefs.Preferences;

public interface LetterSeparator {
	public Types type();
	public boolean isValid();
	public void load(Preferences preferences);
	public void save(Preferences preferences);
	public String description();
	public boolean matches(List<IMetadataContent> metadata);
	public String retrieveLetterName(List<IMetadataContent> metadata);
	public Composite createChildComposite(Composite noLayoutComposite, List<IMetadataContent> metadata);
	public void store();
	
	/**
	 * Ties each separator kind to its implementing class and to the message key of its label.
	 */
	public enum Types {
		NOP_STARTS_WITH(NOPStartsWithSeparator.class, "SEPARATOR_TYPE_NOP_STARTSWITH_LABEL"),
		NOP_CONTAINS(NOPContainsSeparator.class, "SEPARATOR_TYPE_NOP_CONTAINS_LABEL"),
		TLE_EXISTS(TLEExistsSeparator.class, "SEPARATOR_TYPE_TLE_EXISTS_LABEL"),
		TLE_STARTS_WITH(TLEStartsWithSeparator.class, "SEPARATOR_TYPE_TLE_STARTSWITH_LABEL"),
		TLE_CONTAINS(TLEContainsSeparator.class, "SEPARATOR_TYPE_TLE_CONTAINS_LABEL");
		
		Class<? extends LetterSeparator> letterSeparatorClass;
		String messageKey;

		Types(Class<? extends LetterSeparator> letterSeparatorClass, String messageKey) {
			this.letterSeparatorClass = letterSeparatorClass;
			this.messageKey = messageKey; 
		}
		
		public Class<? extends LetterSeparator> getLetterSeparatorClass() {
			return letterSeparatorClass;
		}
		
		public String getMessageKey() {
			return messageKey;
		}
		
	}
}
