/*
 * Groups the translatable strings of the file-mappings preference page, its glob dialog and the
 * resource-library page as plain public String fields, with no methods. The fields are written
 * from outside the class, so renaming a field changes which key it is filled from.
 */
package de.obvitix.lookup2.plugins.impl;

/**
 * Localised texts of this bundle, filled by e4 {@code @Translation} from
 * OSGI-INF/l10n/bundle.properties; each field name is a key there.
 */
public class Messages {
	public String fileMappingsPreferencePageTitle;
	public String fileMappingsPreferenceDescription;
	public String fileMappingsDefaultFormatLabel;
	public String fileMappingsPreferenceTableFormatColumnHeader;
	public String fileMappingsPreferenceTableGlobColumnHeader;
	public String fileMappingsGlobConfiguratorTitle;
	public String fileMappingsGlobConfiguratorDescription;
	public String fileMappingsGlobConfiguratorColumnHeader;
	public String fileMappingsGlobConfiguratorAddButton;
	public String fileMappingsGlobConfiguratorEditButton;
	public String fileMappingsGlobConfiguratorRemoveButton;
	public String fileMappingsGlobConfiguratorInputDialogTitle;
	public String fileMappingsGlobConfiguratorInputDialogMessage;
	public String fileMappingsGlobConfiguratorInputDialogIncomplete;
	public String globPatternInvalid;
	public String reslibPreferencesTitle;
	public String reslibPreferencesDescription;
	public String reslibPreferencesFoldersColumnLabel;
	public String reslibPreferencesAddButton;
	public String reslibPreferencesEditButton;
	public String reslibPreferencesRemoveButton;
}
