/*
 * Looks up localized texts for the file-tree plugin from one resource bundle. The static getString
 * method serves callers that pass a key, while the public String fields name the texts used by the
 * plugin's preference pages, target configuration dialog, password prompt and tree categories. A
 * key absent from the bundle still yields a visible marker instead of an exception, so a missing
 * translation shows up in the UI rather than breaking it.
 */
package de.obvitix.lookup2.filetree.vfs2;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {

  /**
   * The bundle is loaded once, when the class is first initialized; if no bundle exists at this
   * base name, getBundle throws MissingResourceException and class initialization fails.
   */
  private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle("OSGI-INF/l10n/bundle");

  /**
   * Returns the bundle text for key, or the key framed by exclamation marks when the bundle has no
   * such entry.
   */
  public static String getString(String key) {
    try {
      return RESOURCE_BUNDLE.getString(key);
    } catch (MissingResourceException e) {
      // Because key is a String, the char operands are joined as text rather than added as
      // numbers: a missing key "foo" yields "!foo!".
      return '!' + key + '!';
    }
  }

  /**
   * One public String instance field per user-visible text; the shown code never assigns them, so
   * they hold whatever other code stores in them.
   */
  public String fileTreeOptionsPreferencePageTitle;

  public String globPatternInvalid;

  public String fileTreeArchivesPreferencePageTitle;
  public String fileTreeArchivesPreferenceDescription;
  public String fileTreeArchivesPreferenceTableGlobColumnHeader;
  public String fileTreeArchivesPreferenceTableFormatColumnHeader;
  public String fileTreeArchivesGlobConfiguratorTitle;
  public String fileTreeArchivesGlobConfiguratorDescription;
  public String fileTreeArchivesGlobConfiguratorColumnHeader;
  public String fileTreeArchivesGlobConfiguratorAddButton;
  public String fileTreeArchivesGlobConfiguratorEditButton;
  public String fileTreeArchivesGlobConfiguratorRemoveButton;
  public String fileTreeArchivesGlobConfiguratorInputDialogIncomplete;
  public String fileTreeArchivesGlobConfiguratorInputDialogMessage;
  public String fileTreeArchivesGlobConfiguratorInputDialogTitle;

  public String treeNodeCategoryPasswordRequiredTitle;
  public String treeNodeCategoryPasswordRequiredText;
  public String treeNodeCategoryPasswordRequiredText2;

  public String treeNodeCategoryLogMessage;
  public String treeNodeCategoryLocalDrivesTitle;
  public String treeNodeCategoryOwnTargetsTitle;
  public String treeNodeCategoryUserHomeTitle;
  public String treeNodeCategoryDesktopTitle;

  public String treeNodeFileObjectErrorMessage;

  public String targetsPreferencePageTitle;
  public String targetsPreferencePageGeneralDescription;
  public String targetsPreferencePageAddButton;
  public String targetsPreferencePageEditButton;
  public String targetsPreferencePageRemoveButton;

  public String targetConfigurationDialogTitle;
  public String targetConfigurationGeneralDescription;
  public String targetConfigurationDialogTargetAddress;
  public String targetConfigurationDialogSelectButton;
  public String targetConfigurationDialogUseAuthLabel;
  public String targetConfigurationDialogSavePasswordLabel;
  public String targetConfigurationDialogDomainLabel;
  public String targetConfigurationDialogUserIDLabel;
  public String targetConfigurationDialogPasswordLabel;
  public String targetConfigurationDialogPasswordEyeTooltip;

  public String targetConfigurationDialogPassiveModeLabel;
  public String targetConfigurationDialogConnectionTimeoutLabel;
  public String targetConfigurationDialogUserDirAsRootLabel;
  public String targetConfigurationDialogDataTimeoutLabel;
  public String targetConfigurationDialogRemoteVerificationLabel;
  public String targetConfigurationDialogControlEncodingLabel;
  public String targetConfigurationDialogExplicitFtpsLabel;
  public String targetConfigurationDialogImplicitFtpsLabel;

  public String targetConfigurationDialogUseCompressionLabel;

  public String targetConfigurationDialogGeneralTimeoutLabel;
  public String targetConfigurationDialogFilenameEncodingLabel;

  public String targetConfigurationDialogKnownHostsLabel;
  public String targetConfigurationDialogFollowRedirectsLabel;
  public String targetConfigurationDialogPreAuthLabel;
  public String targetConfigurationDialogSocketTimeoutLabel;

  public String targetConfigurationDialogNoValidAddressMessage;
  public String targetConfigurationDialogValidAddressMessage;
  public String targetConfigurationDialogErrorMessage;

  public String targetConfigurationDialogWebDAVHint;

}
