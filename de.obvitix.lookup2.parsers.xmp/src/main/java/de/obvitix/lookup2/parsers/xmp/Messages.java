package de.obvitix.lookup2.parsers.xmp;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Specifies messages that can be used.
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

			if (params.length == 0)
				return message;
			else
				return String.format(message, params);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
