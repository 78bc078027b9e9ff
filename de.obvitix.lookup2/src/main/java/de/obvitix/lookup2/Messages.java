/*
 * Supplies the application's localised texts in two ways. The public String fields are filled by
 * the Eclipse translation service when an instance is injected with @Translation, as LifeCycle
 * does, and each field name is looked up as a key, so renaming a field needs a matching key. The
 * static getString methods read OSGI-INF/l10n/bundle directly, in the default locale with optional
 * formatting or in a given locale. They return the key wrapped in exclamation marks when it is
 * missing.
 */
package de.obvitix.lookup2;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {

	/**
	 * Loaded once, when the class is initialised, in the JVM default locale; a later change of the
	 * default locale does not affect the parameter overload, while the Locale overload looks up
	 * its own bundle on each call.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle("OSGI-INF/l10n/bundle");
	
	/**
	 * The field names are the property keys; several fields may share one declaration, and each is
	 * filled on its own.
	 */
	public String progressMonitorCurrentlyRunning, progressMonitorFinished;

	public String checkForUpdatesHandlerUpdateMessageTitle, checkForUpdatesHandlerUpdateMessage;
	
	public String checkForUpdatesHandlerNoUpdateMessageTitle, checkForUpdatesHandlerNoUpdateMessage;

	public String parsersPreferencePageTitle, viewersPreferencePageTitle; 

	public String filePartTreeViewerNameColumnLabel, filePartTreeViewerExtensionColumnLabel, filePartTreeViewerSizeColumnLabel,
		filePartTreeViewerDateColumnLabel; 

	public String fileTreeContextMenuDeleteFileTitle, fileTreeContextMenuDeleteFileDialog1, fileTreeContextMenuDeleteFileDialog2,
		fileTreeContextMenuCreateFolderTitle, fileTreeContextMenuCreateFolderDialog, fileTreeContextMenuCreateFolderError,
		fileTreeContextMenuRenameTitle, fileTreeContextMenuRenameDialog, fileTreeContextMenuRenameError,
		fileTreeContextMenuPasteTitle, fileTreeContextMenuPasteDialog, fileTreeContextMenuPasteError;
	
	public String fileTreeOptionsPreferencePageTitle, fileTreeOptionsPreferencePageShowHiddenFiles, 
		fileTreeOptionsPreferencePageShowSupportedOnly, fileTreeOptionsPreferencePageUseQuickSelection,
		fileTreeOptionsPreferencePageUseWatchService, fileTreeOptionsPreferencePageAutoColumnWidth,
		fileTreeOptionsPreferencePageAutoSwitchPerspective;
	
	public String messagePartTableViewerTimeColumLabel, messagePartTableViewerSeverityColumLabel, 
		messagePartTableViewerOriginColumLabel, messagePartTableViewerReasonColumLabel,
		messagePartTableViewerMessageColumLabel;
	
	public String viewPartLabel;

	public String encodingSelectionControlEncodingNotFound;
	
	public String aboutPreferencePageTitle, aboutPreferencePageProductName, aboutPreferencePageProductLink,
		aboutPreferencePageVersion, aboutPreferencePageBuildDate, aboutPreferencePagePublisher, 
		aboutPreferencePagePublisherCountry, aboutPreferencePagePublisherLink, aboutPreferencePageCopyrightFrom;

	public String startupSettingsPreferencePageTitle, startupSettingsPreferencePageAppLanguage,
		startupSettingsPreferencePageAppLanguageAutomatic, startupSettingsPreferencePageTwoStepCloseLabel,
		startupSettingsPreferencePageTwoStepCloseDelayed, startupSettingsPreferencePageTwoStepCloseImmediately,
		startupSettingsPreferencePageStartPerspectiveLabel, startupSettingsPreferencePageMaxHeapLabel,
		startupSettingsPreferencePageMaxHeapTooltip, startupSettingsPreferencePageMaxHeapUnitLabel,
		startupSettingsPreferencePageRestartHint, startupSettingsPreferencePageWarningDialogCopyButton,
		startupSettingsPreferencePageWarningDialogMessage, startupSettingsPreferencePageWarningDialogTitle;

	public String objectsTreePreferencePageTitle, objectsTreePreferencePageDemo1Label, 
		objectsTreePreferencePageDemo2Label, objectsTreePreferencePageDemo3Label;
	
	public String 
		structureTreePreferencePageTitle,
		structureTreePreferencePage_EditValidationCheckBoxText,
		structureTreePreferencePage_EditValidationCheckBoxTooltip,
		structureTreePreferencePage_InfoLabel,
		structureTreePreferencePage_StructuralValidationCheckBoxText,
		structureTreePreferencePage_StructuralValidationCheckBoxTooltip,
		structureTreePreferencePage_ValidationGroup,
		
		structureTreePreferencePage_HexViewChangesGroup,
		structureTreePreferencePage_HexViewChanges_QuestionRadioBoxText,
		structureTreePreferencePage_HexViewChanges_QuestionRadioBoxTooltip,
		structureTreePreferencePage_HexViewChanges_NeverSaveRadioBoxText,
		structureTreePreferencePage_HexViewChanges_NeverSaveRadioBoxTooltip,
		structureTreePreferencePage_HexViewChanges_AlwaysSaveRadioBoxText,
		structureTreePreferencePage_HexViewChanges_AlwaysSaveRadioBoxTooltip;

	/**
	 * LifeCycle replaces %1 in maintenanceExpiredErrorMessageText with a date and shows
	 * licenseCheckMessageTitle with licenseCheckMessageNotSuccessful when the licence dialog is
	 * cancelled.
	 */
	public String licenseAboutToExpireDialogTitle, licenseAboutToExpireDialogMessagePurchase, 
		licenseAboutToExpireDialogMessageSubscription, licenseAboutToExpireDialogButtonOK, 
		licenseAboutToExpireDialogButtonDontShowAgain, licenseAboutToExpireDialogButtonCancel,
		maintenanceExpiredErrorMessageTitle, maintenanceExpiredErrorMessageText,
		licenseCheckMessageTitle, licenseCheckMessageNotSuccessful;

	public String overrideFileOnSaveFileActionMessage, overrideFileOnSaveFileActionTitle;

	public String startupSettingsPreferencePageUseAlternateEclipseINI, startupSettingsPreferencePageAlternateEclipseINIHint,
		startupSettingsPreferencePageAlternateEclipseINIPath, startupSettingsPreferencePageAlternateEclipseINIPathSelectButton;

	public String hexViewPart_LengthBytesChanged_5_args, hexViewPart_LengthBytesIncorrect_5_args;
	
    /**
     * Message resolution using the system language.
     * @param key Message key
     * @param params Message parameters
     * @return Message
     */
    public static String getString(final String key, final Object... params) {
        try {
        	String message = RESOURCE_BUNDLE.getString(key);
            // Without parameters the text is returned as stored, so a literal % in it needs no
            // escaping; with parameters it goes through String.format, for example a text "%s
            // files" with 3 gives "3 files".
            return params.length == 0 ? message : String.format(message, params);
        } catch (MissingResourceException e) {
            // The char '!' joined with a String yields a String, so a missing key foo returns
            // !foo!, which shows up in the UI instead of throwing.
            return '!' + key + '!';
        }
    }

    /**
     * Message resolution using the given {@link java.util.Locale Locale}.
     * @param key Message key
     * @param locale The locale
     * @return Message
     */
    public static String getString(final String key, final Locale locale)
    {
        // A null locale falls back to the default-locale bundle by calling the varargs overload
        // with no parameters.
        if (locale == null) return getString(key);

        try {
          // ResourceBundle caches loaded bundles, so repeated calls for one locale do not reload
          // the files. A missing bundle as well as a missing key lands in the catch, and this
          // overload never formats, so placeholders stay in the text.
          ResourceBundle tempResourceBundle = ResourceBundle.getBundle("OSGI-INF/l10n/bundle", locale);
          return tempResourceBundle.getString(key);
        } catch (MissingResourceException e) {
            return '!' + key + '!';
        }
    }
	
}
