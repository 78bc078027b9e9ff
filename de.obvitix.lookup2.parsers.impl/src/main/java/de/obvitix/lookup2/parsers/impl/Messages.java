package de.obvitix.lookup2.parsers.impl;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Localized messages of this bundle, read from OSGI-INF/l10n/bundle.properties.
 */
public class Messages {

	/**
	 * Loaded once when the class loads; a missing bundle makes class loading fail, unlike missing
	 * keys.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = //
			ResourceBundle.getBundle("OSGI-INF/l10n/bundle");

	/**
	 * Return localized message.
	 * 
	 * @param key
	 *            as defined in property file
	 * @param params
	 *            optional method call parameters
	 * @return translated message
	 */
	@SuppressWarnings("nls")
	public static String getString(final String key, Object... params) {
		try {
			String message = RESOURCE_BUNDLE.getString(key);

			// Without params the text is returned as-is, so a literal % in it is not read as a
			// format specifier.
			if (params.length == 0)
				return message;
			else
				return String.format(message, params);
		} catch (MissingResourceException e) {
			// A missing key is returned as "!key!" instead of throwing, so an untranslated entry
			// shows up in the UI.
			return '!' + key + '!';
		}
	}
}
