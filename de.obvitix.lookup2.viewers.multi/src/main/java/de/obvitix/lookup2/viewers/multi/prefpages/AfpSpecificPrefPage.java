/*
 * Preference page for two AFP display options: a check box for replacing GOCA patterns, and a
 * combo of view layouts built from SelectableAfpViewLayouts. createContents builds the controls,
 * applies the defaults, then overwrites them with the active profile's values through initGUI.
 * performOk maps the combo index back to a layout and writes its interpretation mode to both the
 * AFP and FDP profiles, keeping each profile's other settings, then persists. Availability follows
 * the same license rule as the resource library page.
 */
package de.obvitix.lookup2.viewers.multi.prefpages;

import de.obvitix.common.bundles.cpmff.ProfilesHandler;
import de.obvitix.common.bundles.cpmff.attributes.objects.InputInterpretationModes;
import de.obvitix.common.bundles.cpmff.universal.AfpProfile;
import de.obvitix.common.bundles.cpmff.universal.FdpProfile;
import de.obvitix.common.bundles.license.License;
import de.obvitix.common.bundles.preferencepages.MyPrefPage;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.viewers.multi.Messages;
import de.obvitix.lookup2.viewers.multi.MultiViewFactory;

import jakarta.inject.Inject;

import java.util.Set;

import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.osgi.service.component.annotations.Component;

@Component
public class AfpSpecificPrefPage extends PreferencePage implements MyPrefPage {

  @Optional
  @Inject
  License license;
  @Inject
  MultiViewFactory multiViewFactory;
  @Inject
  ProfilesHandler profilesHandler;
  @Inject
  @Translation
  Messages messages;

  private Button replaceGocaPatternsCheckBox;
  private Combo viewLayoutCombo;

  @Override
  public String getTitle() {
    return messages.afpSpecificPreferencesTitle;
  }

  @Override
  public int orderKey() {
    return 610;
  }

  @Override
  public String[] path() {
    // Parent path of the resource library page, which adds a third level under this one.
    return new String[] { messages.multiViewPreferencesTitle, messages.afpSpecificPreferencesTitle };
  }

  @Override
  public boolean creatable() {

    // With no license injected the page is always available.
    if (this.license == null) {
      return true;
    }

    Set<Features> licensedFeatures = this.license.getFeatures();
    if (this.license.isTrial() || licensedFeatures.contains(Features.AFP_VIEW)) {
      return true;
    }

    return false;
  }

  @Override
  protected Control createContents(Composite parent) {
    Composite composite = new Composite(parent, SWT.NONE);

    GridLayout pageLayout = new GridLayout(1, true);
    pageLayout.verticalSpacing = 10;

    composite.setLayout(pageLayout);

    Composite configComposite = new Composite(composite, SWT.NONE);
    configComposite.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, true));

    GridLayout configLayout = new GridLayout(2, false);
    configLayout.marginTop = 10;
    configLayout.verticalSpacing = 15;

    configComposite.setLayout(configLayout);
    this.createConfig(configComposite);
    // Defaults are applied first and initGUI runs after them, so the profile values win in the
    // controls.
    this.performDefaults();
    this.initGUI();

    return composite;
  }

  protected void createConfig(Composite configComposite) {
    this.replaceGocaPatternsCheckBox = new Button(configComposite, SWT.CHECK);
    this.replaceGocaPatternsCheckBox.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
    this.replaceGocaPatternsCheckBox.setText(messages.configPreferencesReplaceGocaPatternsLabel);

    Label viewLayoutLabel = new Label(configComposite, SWT.NONE);
    viewLayoutLabel.setLayoutData(new GridData(GridData.BEGINNING, SWT.CENTER, false, false));
    viewLayoutLabel.setText(messages.configPreferencesViewLayoutLabel);
    this.viewLayoutCombo = new Combo(configComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
    this.viewLayoutCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

    // Items are added in enum declaration order, and performOk relies on that order to map the
    // selection index back to a constant.
    String[] viewLayoutLabels = new String[SelectableAfpViewLayouts.values().length];
    for (int i = 0; i < SelectableAfpViewLayouts.values().length; i++) {
      viewLayoutLabels[i] = Messages.getString(SelectableAfpViewLayouts.values()[i].getI18nMessageKey());
    }
    this.viewLayoutCombo.setItems(viewLayoutLabels);
  }

  protected void initGUI() {
    this.replaceGocaPatternsCheckBox.setSelection(this.profilesHandler.getActiveUniProfile(AfpProfile.class).isReplaceGocaPatterns());
    // The combo reflects the FDP profile's interpretation mode, although performOk writes that
    // mode to both profiles.
    this.viewLayoutCombo
        .setText(Messages.getString(SelectableAfpViewLayouts
            .from(this.profilesHandler.getActiveUniProfile(FdpProfile.class).getInputInterpretationMode()).getI18nMessageKey()));
  }

  @Override
  protected void performDefaults() {
    // Defaults are unchecked and the MEDIUM layout. They only change the controls; nothing is
    // saved until performOk.
    this.replaceGocaPatternsCheckBox.setSelection(false);
    this.viewLayoutCombo.setText(Messages.getString(SelectableAfpViewLayouts.from(InputInterpretationModes.MEDIUM).getI18nMessageKey()));
  }

  @Override
  public boolean performOk() {

    // A null check box means the page was never opened, so there is nothing to save.
    if (this.replaceGocaPatternsCheckBox == null) {
      return super.performOk();
    }

    SelectableAfpViewLayouts viewLayout = SelectableAfpViewLayouts.values()[this.viewLayoutCombo.getSelectionIndex()];

    AfpProfile afpProfile = this.profilesHandler.getActiveUniProfile(AfpProfile.class);
    afpProfile.setReplaceGocaPatterns(this.replaceGocaPatternsCheckBox.getSelection());
    // Passes the existing page size calculation back, so only the interpretation mode changes.
    afpProfile.setInputInterpretationMode(viewLayout.getInputInterpretationMode(), afpProfile.getPageSizeCalculation());

    FdpProfile fdpProfile = this.profilesHandler.getActiveUniProfile(FdpProfile.class);
    // The FDP profile also keeps its current page size calculation and printer type.
    fdpProfile.setInputInterpretationMode(viewLayout.getInputInterpretationMode(), fdpProfile.getPageSizeCalculation(), fdpProfile.getPrinterType());

    // Both profiles are persisted together in one call after they are updated.
    this.profilesHandler.persistPreferences();

    return super.performOk();
  }
}
