/*
 * Holds the user-visible texts of the license bundle as public String fields, one per text. It has
 * no methods or logic, so the values must be assigned from outside before the texts are shown. The
 * field names share prefixes that group them by the dialog, preference page or command-line
 * argument that uses them.
 */
package de.obvitix.common.bundles.license.l4j;

public class Messages {
	/**
	 * Texts starting with licenseHandlerDialog cover dialog titles and the messages for reading,
	 * validation, activation, deactivation and modification outcomes. This group includes the
	 * texts for unknown statuses.
	 */
	public String licenseHandlerDialogTitleError;
	public String licenseHandlerDialogTitleWarning;
	public String licenseHandlerDialogProblemWhileReadingFile;
	public String licenseHandlerDialogIncorrectSystemTime;
	public String licenseHandlerDialogLicenseExpired;
	public String licenseHandlerDialogLicenseInvalid;
	public String licenseHandlerDialogMismatchHardwareId;
	public String licenseHandlerDialogMismatchProduct;
	public String licenseHandlerDialogUnkownValidationStatus;
	public String licenseHandlerDialogActivationHardwareIdError;
	public String licenseHandlerDialogActivationNotFoundOnServer;
	public String licenseHandlerDialogAlreadyActivatedOnAnother;
	public String licenseHandlerDialogMultipleActivationLimit;
	public String licenseHandlerDialogActivationServerConnectionError;
	public String licenseHandlerDialogUnkownActivationStatus;
	public String licenseHandlerDialogDeactivationServerConnectionError;
	public String licenseHandlerDialogUnkownDeactivationStatus;
	public String licenseHandlerDialogModificationServerConnectionError;
	public String licenseHandlerDialogModificationKeyForAnotherLicense;
	public String licenseHandlerDialogModificationKeyExpired;
	public String licenseHandlerDialogModificationKeyNotFound;
	public String licenseHandlerDialogUnkownModificationStatus;
	public String licenseHandlerDialogNoValidLicenseKey;

	/**
	 * Texts for the dialog where a license is entered or loaded from a file, including its
	 * read-error message.
	 */
	public String enterLicenseDialogTitle;
	public String enterLicenseDialogMessage;
	public String enterLicenseDialogLoadButton;
	public String enterLicenseDialogErrorMessageTitle;
	public String enterLicenseDialogProblemWhileReadingFile;

	public String licenseUsageDialogTitle;

	/**
	 * Column headers of the usage dialog, followed by its connection-problem text.
	 */
	public String licenseUsageDialogNumberColumn;
	public String licenseUsageDialogActivationIdColumn;
	public String licenseUsageDialogHostnameColumn;
	public String licenseUsageDialogDateTimeColumn;
	public String licenseUsageDialogOperatingSystemColumn;
	public String licenseUsageDialogProblemWhileConnection;

	/**
	 * The only text whose name refers to a command-line argument.
	 */
	public String licenseHandlerCmdArgLicenseFile;

	/**
	 * From here to the end, the licensePrefPage texts cover labels, buttons and messages, grouped
	 * by section: server type, license and customer info, status, maintenance, trial and the
	 * modification-key dialog.
	 */
	public String licensePreferencePageTitle;
	public String licensePrefPageServerTypeLabel;
	public String licensePrefPageServerTypeStatic;
	public String licensePrefPageServerTypeFloat;

	public String licensePrefPageLicenseInfoLabel;
	public String licensePrefPageLicenseID;

	public String licensePrefPageValidationStatus;
	public String licensePrefPageActivationStatus;

	public String licensePrefPageMaintExpireDate;
	public String licensePrefPageQuantityLabel;
	public String licensePrefPageLicenseUsageButton;

	public String licensePrefPageCustomerInfoLabel;
	public String licensePrefPageCustomerID;
	public String licensePrefPageCustomerRegisteredTo;
	public String licensePrefPageCustomerCity;
	public String licensePrefPageCustomerCountry;

	public String licensePrefPageEnterButton;
	public String licensePrefPageModifyButton;
	public String licensePrefPageActivateButton;
	public String licensePrefPageDeactivateButton;

	/**
	 * Trial texts, set apart from the maintenance texts that follow.
	 */
	public String licensePrefPageTrialLicense;
	public String licensePrefPageTrialDaysLeft;

	public String licensePrefPageMaintenanceExpired;
	public String licensePrefPageMaintenanceDaysLeft;

	/**
	 * Title, description and validation messages for entering a modification key.
	 */
	public String licensePrefPageModKeyDialogTitle;
	public String licensePrefPageModKeyDialogDescription;
	public String licensePrefPageModKeyMessageUnexpectedChars;
	public String licensePrefPageModKeyMessageIncorrectStructure;
	public String licensePrefPageModKeyMessageTooShort;
}
