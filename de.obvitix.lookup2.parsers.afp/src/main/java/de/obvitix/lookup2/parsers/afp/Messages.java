/*
 * Looks up localized texts in the OSGI-INF/l10n/bundle resource bundle, which loads once when the
 * class initializes. getString fetches a message by key and runs String.format on it only when
 * arguments are given. A missing key returns the key between exclamation marks instead of
 * throwing. The public String fields are per-instance slots for preference and log texts, and no
 * code here fills them.
 */
package de.obvitix.lookup2.parsers.afp;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Specifies messages that can be used.
 * @category Parser Configuration
 */
public class Messages {

	/**
	 * The bundle loads statically, so a missing bundle makes class initialization fail rather than
	 * a single lookup.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = //
			ResourceBundle.getBundle("OSGI-INF/l10n/bundle");

	// PREFERENCES ////////////////////////////

	public String afpPreferencesCodepagesTitle;

	public String afpPreferencesDefaultEncodingLabel;

	public String afpPreferencesFixedEncodingLabel;

	public String afpPreferencesFixedEncodingSelection;

	public String afpPreferencesNopEncodingLabel;

	public String afpPreferencesNopEncodingSelection;

	public String afpPreferencesTleEncodingLabel;

	public String afpPreferencesTleEncodingSelection;

	public String afpPreferencesTextEncodingLabel;

	public String afpPreferencesTextEncodingSelection;

	public String afpPreferencesExtRefEncodingLabel;

	public String afpPreferencesExtRefEncodingSelection;

	///////////////////////////////////////////////

	public String afpPreferencesPageGroupingTitle;

	public String afpPreferencesPageGroupingDescription;

	public String afpPreferencesGroupingNoneLabel;

	public String afpPreferencesGroupingGroupLabel;

	public String afpPreferencesGroupingSeparatorLabel;

	public String afpPreferencesSeparatorTableColumnLabel;

	public String afpPreferencesSeparatorTableAddButton;

	public String afpPreferencesSeparatorTableEditButton;

	public String afpPreferencesSeparatorTableRemoveButton;
	
	///////////////////////////////////////////////

	public String afpPreferencesMeasurementUnitLabel;
	
	public String measurementUnitOptionsMM;
	
	public String measurementUnitOptionsCM;
	
	public String measurementUnitOptionsIN;
	
	public String measurementUnitOptionsPT;
	
	///////////////////////////////////////////////
	
	public String afpPreferencesMaxSFLengthOnWriteLabel;
	
	///////////////////////////////////////////////
	
	public String afpPreferencesBeginEndSFNameCheckLabel;
	
	public String afpPreferencesBeginEndSFNameCheckNone;
	
	public String afpPreferencesBeginEndSFNameCheckShortNames;
	
	public String afpPreferencesBeginEndSFNameCheckLongNames;

	// LOGGING //////////////////////////////////////////////
	
	public String log_message_Padding_Bytes_Changed___3_Args;
		
	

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

			// With no arguments the message comes back untouched, so a literal % in it survives.
			// With arguments, a message "Changed %s" and the argument "x" give "Changed x".
			if (params.length == 0)
				return message;
			else
				return String.format(message, params);
		} catch (MissingResourceException e) {
			// A missing key such as foo returns !foo!, so gaps show up in the text instead of
			// throwing.
			return '!' + key + '!';
		}
	}
}
