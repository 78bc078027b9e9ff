/*
 * Supplies localized UI texts for the multi-format viewer from one resource bundle that is loaded
 * once, when the class initializes. The static getString looks up a key and, if the bundle lacks
 * it, returns the key wrapped in exclamation marks, so a missing entry shows up on screen instead
 * of throwing. The public String fields name individual texts, grouped by the screen or dialog
 * that uses them; getString does not read or set them.
 */
package de.obvitix.lookup2.viewers.multi;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Helps to get values from resource-bundle 'bundle.properties'
 */
public class Messages
{
    /**
     * The bundle is resolved once for the default locale through the standard ResourceBundle
     * lookup. If no bundle with this base name exists at all, getBundle throws
     * MissingResourceException and class initialization fails, so no method of this class is
     * usable.
     */
    private static final ResourceBundle   RESOURCE_BUNDLE = ResourceBundle.getBundle("OSGI-INF/l10n/bundle");

    /**
     * Label for paging text such as the current page out of the total.
     */
    public String factoryPageXofY;
    public String multiViewPreferencesTitle;
    public String licenseMessageCategory;

    public String licenseProblemMessageTitle;
    public String sublicenseRequestMessage;
    public String sublicenseNotAvailableMessage;
    public String openFileException;
    public String creationException;
    public String engineCreationException;
    
    /**
     * Labels for the general configuration preference page.
     */
    public String configPreferencesDefaultLayoutLabel;
    public String configPreferencesDefaultZoomLabel;
    public String configPreferencesMeasurementUnitLabel;
    
    public String configPreferencesAutoRotateLabel;
    
    public String   configPreferencesOddPagesLabel;
    public String configPreferencesDrawOversizePagesLabel;
    public String configPreferencesRasteredTextLabel;
    public String configPreferencesScaleToGrayLabel;
    
    /**
     * Display names for the choices offered in the layout, zoom and measurement unit settings.
     */
    public String pageLayoutOptionsContinous;
    public String pageLayoutOptionsContinousFacing;
    public String pageLayoutOptionsSingle;
    public String pageLayoutOptionsSingleFacing;
    public String pageLayoutOptionsSinglePage;
    public String pageLayoutOptionsFacingPages;
    public String zoomFactorOptionsWindowSize;
    public String zoomFactorOptionsPageWidth;
    public String zoomFactorOptionsOriginalSize;
    public String measurementUnitOptionsMM;
    public String measurementUnitOptionsCM;
    public String measurementUnitOptionsIN;
    public String measurementUnitOptionsPT;
    
    /**
     * Texts of the print preference page and its scope and page area choices.
     */
    public String printPreferencesTitle;
    public String printDefaultScopeLabel;
    public String printPageAreaLabel;
    public String printOffsetLabel;
    public String printScaleOversizeLabel;
    public String printCenterPageLabel;
    public String printAnnotationsLabel;
    public String printScopeOptionsAllPages;
    public String printScopeOptionsSelection;
    public String printScopeOptionsPageRange;
    public String pageAreaModeOptionsOriginalSize;
    public String pageAreaModeOptionsFillPage;
    public String pageAreaModeOptionsPixel;
    
    /**
     * Texts of the resources preference page, which lists folders and extensions.
     */
    public String ressourcesPreferencesTitle;
    public String ressourcesPreferencesDescription;
    public String ressourcesPreferencesFoldersColumnLabel;
    public String ressourcesPreferencesExtensionColumnLabel;
    public String ressourcesPreferencesAddButton;
    public String ressourcesPreferencesEditButton;
    public String ressourcesPreferencesRemoveButton;
    public String ressourcesPreferencesProfilePathLabel;
    public String ressourcesPreferencesSelectButton;
    
    /**
     * Texts for the search dialog and its messages when nothing more is found.
     */
    public String searchHandlerNotFoundMessageTitle;
    public String searchHandlerNotFoundMessage;
    public String searchHandlerNoMoreFoundMessage;
    public String searchDialogTitle;
    public String searchDialogSearchLabel;
    public String searchDialogIgnoreCaseLabel;
    public String searchDialogWholeWordLabel;
    public String searchDialogSearchButton;
    public String searchDialogDirection;
    public String searchDialogDirectionDown;
    public String searchDialogDirectionUp;
    
    public String profilesFontManagerDatabaseRemovedMessage;
    public String profilesFontManagerDatabaseRemovedMessageTitle;
    
    /**
     * Texts of the AFP tray settings page, including its table column headers.
     */
    public String afpSpecificPreferencesTitle;
    public String afpTraySettingsPreferencesTitle;
    public String afpTraySettingsPreferencesInputTraysGroupTitle;
    public String afpTraySettingsPreferencesOutputTraysGroupTitle;
    public String afpTraySettingsPreferencesTraysGroupAddButton;
    public String afpTraySettingsPreferencesTraysGroupRemoveButton;
    public String afpTraySettingsPreferencesTraysGroupDefaultTrayButton;
    public String afpTraySettingsPreferencesTraysGroupTrayIdColumnHeader;
    public String afpTraySettingsPreferencesTraysGroupTrayNameColumnHeader;
    public String afpTraySettingsPreferencesTraysGroupPapersizeColumnHeader;
    public String afpTraySettingsPreferencesTraysGroupOrientationColumnHeader;
    public String afpTraySettingsPreferencesTraysGroupDefaultTrayColumnHeader;
    public String afpTraySettingsPreferencesPaperSizeHint;
    
    public String configPreferencesReplaceGocaPatternsLabel;
    public String configPreferencesViewLayoutLabel;

    /**
     * Label, hint and button for choosing the profiles path.
     */
    public String multiViewProfilesPath;
    public String multiViewProfilesPathHint;
    public String multiViewProfilesPathSelectButton;
    
    /**
     * Static, so callers need no instance and the public fields above play no part in the lookup.
     */
    public static String getString(String key)
    {
        try
        {
            // Only MissingResourceException is handled here. A null key or a value that is not a
            // String still throws from ResourceBundle.getString.
            return RESOURCE_BUNDLE.getString(key);
        }
        catch (MissingResourceException e)
        {
            // For example, a missing key "searchDialogTitle" yields "!searchDialogTitle!", so an
            // absent translation is visible in the UI instead of crashing the caller.
            return "!" + key + "!";
        }
    }
}
