/*
 * Builds a preference page where the user picks the character encodings held by the AFP parser
 * factory. There is one default encoding and five optional overrides: one override offers only
 * single-byte charsets, and four also offer UTF-8 and UTF-16. createContents builds the widgets in
 * createConfig, which ends by resetting them through performDefaults, and then initGUI loads the
 * values the injected factory currently holds. performOk writes the choices back, storing null for
 * any override whose checkbox is cleared or whose combo has no selection, and then asks the
 * factory to persist them. Combo positions are turned into SingleByteCharsets constants by
 * ordinal, so the combo lists must keep the enum's order.
 */
package de.obvitix.lookup2.parsers.afp.prefpages;

import de.obvitix.common.bundles.preferencepages.MyPrefPage;
import de.obvitix.common.db.customers.model.FeatureFormats;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.api.SingleByteCharsets;

import jakarta.inject.Inject;

import java.util.Arrays;

import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.osgi.service.component.annotations.Component;

/**
 * Both afpFactory and messages are read by nearly every method below, so the page relies on them
 * being injected before createContents or performOk runs.
 */
@Component
public class AfpCodepagesPrefPage extends PreferencePage implements MyPrefPage {

  /**
   * Each charset name as stored in the factory is paired with the label shown in the combos;
   * initGUI maps a stored name to its label and performOk maps a selected label back to the name.
   */
  private final static String UTF_8_CHARSET_NAME = "UTF-8"; //$NON-NLS-1$
  private final static String UTF_8_CHARSET_FRIENDLY_NAME = "[Unicode] UTF-8"; //$NON-NLS-1$
  private final static String UTF_16_CHARSET_NAME = "UTF-16"; //$NON-NLS-1$
  private final static String UTF_16_CHARSET_FRIENDLY_NAME = "[Unicode] UTF-16"; //$NON-NLS-1$

  /**
   * Source and sink of every encoding value: read in initGUI and performDefaults, written in
   * performOk.
   */
  @Inject AFPParserFactory afpFactory;
  /**
   * Supplies every visible text, including the title that also ends the page's path.
   */
  @Inject @Translation Messages messages;

  // GUI
  private Combo defaultEncodingCombo;

  /**
   * Each override row is a checkbox plus a combo: the checkbox decides whether the combo's value
   * is saved, and its listener keeps the combo enabled only while it is checked.
   */
  private Button fixedEncodingCheckbox;
  private Combo fixedEncodingCombo;

  private Button nopEncodingCheckbox;
  private Combo nopEncodingCombo;

  private Button tleEncodingCheckbox;
  private Combo tleEncodingCombo;

  private Button textEncodingCheckbox;
  private Combo textEncodingCombo;

  private Button extRefEncodingCheckbox;
  private Combo extRefEncodingCombo;

  /**
   * Friendly names of every SingleByteCharsets value in enum order, so a combo index equals the
   * enum ordinal; the Unicode variant appends the two UTF labels after them.
   */
  private String[] availableCharsets;
  private String[] availableCharsetsUnicode;

  @Override
  public String getTitle() {
    return messages.afpPreferencesCodepagesTitle;
  }

  @Override
  public int orderKey() {
    return 711;
  }

  @Override
  public String[] path() {
    // Two-level path: the AFP format name first, then this page's title.
    return new String[] { FeatureFormats.AFP.getName(), messages.afpPreferencesCodepagesTitle };
  }

  @Override
  public boolean creatable() {
    return true;
  }

  /**
   * Kept public and argument-free so the component can be created reflectively.
   */
  public AfpCodepagesPrefPage() {
  }

  @Override
  protected Control createContents(final Composite parent) {
    final Composite composite = new Composite(parent, SWT.NONE);
    final GridLayout pageLayout = new GridLayout(1, true);
    pageLayout.verticalSpacing = 10;
    composite.setLayout(pageLayout);

    createConfig(composite);
    initGUI();

    return composite;
  }

  private void createConfig(final Composite composite) {
    availableCharsets = new String[SingleByteCharsets.values().length];
    for (int i = 0; i < SingleByteCharsets.values().length; i++) {
      availableCharsets[i] = SingleByteCharsets.values()[i].friendlyName();
    }

    // Example: with 20 single-byte charsets the copy has 22 slots; indices 0 to 19 keep the
    // single-byte labels, 20 becomes UTF-8 and 21 UTF-16. Because the Unicode entries come last,
    // indices below 20 still match enum ordinals.
    availableCharsetsUnicode =
            Arrays.copyOf(availableCharsets, availableCharsets.length + 2);

    availableCharsetsUnicode[availableCharsets.length + 0] = AfpCodepagesPrefPage.UTF_8_CHARSET_FRIENDLY_NAME;
    availableCharsetsUnicode[availableCharsets.length + 1] = AfpCodepagesPrefPage.UTF_16_CHARSET_FRIENDLY_NAME;

    final Composite configComposite = new Composite(composite, SWT.NONE);
    configComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    // Two columns: each label shares a row with its combo, while each checkbox spans both columns
    // on a row of its own.
    final GridLayout configLayout = new GridLayout(2, false);
    configLayout.marginTop = 10;
    configLayout.verticalSpacing = 15;
    configComposite.setLayout(configLayout);

    // default encoding combo
    final Label defaultEncodingLabel = new Label(configComposite, SWT.NONE);
    defaultEncodingLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
    defaultEncodingLabel.setText(messages.afpPreferencesDefaultEncodingLabel);
    // Read-only, so only a listed label can be chosen, which keeps indexOf and the ordinal mapping
    // in performOk valid; the drop-down shows 15 items before it scrolls.
    defaultEncodingCombo = new Combo(configComposite, SWT.READ_ONLY | SWT.DROP_DOWN);
    defaultEncodingCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
    defaultEncodingCombo.setVisibleItemCount(15);
    defaultEncodingCombo.setItems(availableCharsets);

    // Toggling the checkbox only enables or disables the combo; the combo keeps its last
    // selection, but performOk ignores it while the checkbox is cleared.
    fixedEncodingCheckbox = new Button(configComposite, SWT.CHECK);
    fixedEncodingCheckbox.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
    fixedEncodingCheckbox.setText(messages.afpPreferencesFixedEncodingSelection);
    fixedEncodingCheckbox.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(final SelectionEvent e) {
        fixedEncodingCombo.setEnabled(((Button) e.getSource()).getSelection());
      }

      @Override
      public void widgetDefaultSelected(final SelectionEvent e) {
        // Handled like a normal selection, so both event kinds update the combo's enabled state.
        widgetSelected(e);
      }
    });

    final Label fixedEncodingLabel = new Label(configComposite, SWT.NONE);
    fixedEncodingLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
    fixedEncodingLabel.setText(messages.afpPreferencesFixedEncodingLabel);
    fixedEncodingCombo = new Combo(configComposite, SWT.READ_ONLY | SWT.DROP_DOWN);
    fixedEncodingCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
    fixedEncodingCombo.setVisibleItemCount(15);
    // Only the single-byte list is offered here, so this override can never be UTF-8 or UTF-16,
    // unlike the four combos below.
    fixedEncodingCombo.setItems(availableCharsets);

    nopEncodingCheckbox = new Button(configComposite, SWT.CHECK);
    nopEncodingCheckbox.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
    nopEncodingCheckbox.setText(messages.afpPreferencesNopEncodingSelection);
    nopEncodingCheckbox.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(final SelectionEvent e) {
        nopEncodingCombo.setEnabled(((Button) e.getSource()).getSelection());
      }

      @Override
      public void widgetDefaultSelected(final SelectionEvent e) {
        widgetSelected(e);
      }
    });

    final Label nopEncodingLabel = new Label(configComposite, SWT.NONE);
    nopEncodingLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
    nopEncodingLabel.setText(messages.afpPreferencesNopEncodingLabel);
    nopEncodingCombo = new Combo(configComposite, SWT.READ_ONLY | SWT.DROP_DOWN);
    nopEncodingCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
    nopEncodingCombo.setVisibleItemCount(15);
    // Unicode list: its last two entries map to the UTF names instead of to an enum constant.
    nopEncodingCombo.setItems(availableCharsetsUnicode);

    tleEncodingCheckbox = new Button(configComposite, SWT.CHECK);
    tleEncodingCheckbox.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
    tleEncodingCheckbox.setText(messages.afpPreferencesTleEncodingSelection);
    tleEncodingCheckbox.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(final SelectionEvent e) {
        tleEncodingCombo.setEnabled(((Button) e.getSource()).getSelection());
      }

      @Override
      public void widgetDefaultSelected(final SelectionEvent e) {
        widgetSelected(e);
      }
    });

    final Label tleEncodingLabel = new Label(configComposite, SWT.NONE);
    tleEncodingLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
    tleEncodingLabel.setText(messages.afpPreferencesTleEncodingLabel);
    tleEncodingCombo = new Combo(configComposite, SWT.READ_ONLY | SWT.DROP_DOWN);
    tleEncodingCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
    tleEncodingCombo.setVisibleItemCount(15);
    tleEncodingCombo.setItems(availableCharsetsUnicode);

    textEncodingCheckbox = new Button(configComposite, SWT.CHECK);
    textEncodingCheckbox.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
    textEncodingCheckbox.setText(messages.afpPreferencesTextEncodingSelection);
    textEncodingCheckbox.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(final SelectionEvent e) {
        textEncodingCombo.setEnabled(((Button) e.getSource()).getSelection());
      }

      @Override
      public void widgetDefaultSelected(final SelectionEvent e) {
        widgetSelected(e);
      }
    });

    final Label textEncodingLabel = new Label(configComposite, SWT.NONE);
    textEncodingLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
    textEncodingLabel.setText(messages.afpPreferencesTextEncodingLabel);
    textEncodingCombo = new Combo(configComposite, SWT.READ_ONLY | SWT.DROP_DOWN);
    textEncodingCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
    textEncodingCombo.setVisibleItemCount(15);
    textEncodingCombo.setItems(availableCharsetsUnicode);

    extRefEncodingCheckbox = new Button(configComposite, SWT.CHECK);
    extRefEncodingCheckbox.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
    extRefEncodingCheckbox.setText(messages.afpPreferencesExtRefEncodingSelection);
    extRefEncodingCheckbox.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(final SelectionEvent e) {
        extRefEncodingCombo.setEnabled(((Button) e.getSource()).getSelection());
      }

      @Override
      public void widgetDefaultSelected(final SelectionEvent e) {
        widgetSelected(e);
      }
    });

    final Label extRefEncodingLabel = new Label(configComposite, SWT.NONE);
    extRefEncodingLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
    extRefEncodingLabel.setText(messages.afpPreferencesExtRefEncodingLabel);
    extRefEncodingCombo = new Combo(configComposite, SWT.READ_ONLY | SWT.DROP_DOWN);
    extRefEncodingCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
    extRefEncodingCombo.setVisibleItemCount(15);
    extRefEncodingCombo.setItems(availableCharsetsUnicode);

    // Leaves every override unchecked, disabled and empty; when called from createContents, the
    // initGUI call that follows replaces this state.
    performDefaults();
  }

  /**
   * Copies the factory's current settings into the controls. A null override leaves its row
   * unchecked and disabled; a non-null one checks the box, enables the combo and selects the
   * matching label.
   */
  private void initGUI() {
    defaultEncodingCombo.setEnabled(true);
    // SingleByteCharsets.from turns the stored charset name into its enum constant, whose friendly
    // name is then looked up in the combo; indexOf yields -1 if the label is not in the list.
    defaultEncodingCombo.select(defaultEncodingCombo.indexOf(
            SingleByteCharsets.from(afpFactory.getAfpDefaultEncoding()).friendlyName()));

    if (afpFactory.getAfpFixedEncoding() != null) {
      fixedEncodingCheckbox.setSelection(true);
      fixedEncodingCombo.setEnabled(true);
      fixedEncodingCombo.select(fixedEncodingCombo.indexOf(
              SingleByteCharsets.from(afpFactory.getAfpFixedEncoding()).friendlyName()));
    } else {
      fixedEncodingCheckbox.setSelection(false);
      fixedEncodingCombo.setEnabled(false);
      // clearSelection only clears highlighted text in the combo's field; deselectAll is what
      // removes the selected item.
      fixedEncodingCombo.clearSelection();
      fixedEncodingCombo.deselectAll();
    }

    if (afpFactory.getAfpNopEncoding() != null) {
      nopEncodingCheckbox.setSelection(true);
      nopEncodingCombo.setEnabled(true);
      // The UTF names are compared as plain strings first, so only other names reach
      // SingleByteCharsets.from. Example: a stored "UTF-16" selects "[Unicode] UTF-16", the last
      // entry.
      if (afpFactory.getAfpNopEncoding().equals(UTF_8_CHARSET_NAME)) {
        nopEncodingCombo.select(nopEncodingCombo.indexOf(
                AfpCodepagesPrefPage.UTF_8_CHARSET_FRIENDLY_NAME));
      }
      else if (afpFactory.getAfpNopEncoding().equals(UTF_16_CHARSET_NAME)) {
        nopEncodingCombo.select(nopEncodingCombo.indexOf(
                AfpCodepagesPrefPage.UTF_16_CHARSET_FRIENDLY_NAME));
      }
      else {
        nopEncodingCombo.select(nopEncodingCombo.indexOf(
                SingleByteCharsets.from(afpFactory.getAfpNopEncoding()).friendlyName()));
      }
    } else {
      nopEncodingCheckbox.setSelection(false);
      nopEncodingCombo.setEnabled(false);
      nopEncodingCombo.clearSelection();
      nopEncodingCombo.deselectAll();
    }

    // Same three-way mapping as the NOP row: UTF-8, UTF-16, else a single-byte charset.
    if (afpFactory.getAfpTleEncoding() != null) {
      tleEncodingCheckbox.setSelection(true);
      tleEncodingCombo.setEnabled(true);
      if (afpFactory.getAfpTleEncoding().equals(UTF_8_CHARSET_NAME)) {
        tleEncodingCombo.select(tleEncodingCombo.indexOf(
                AfpCodepagesPrefPage.UTF_8_CHARSET_FRIENDLY_NAME));
      }
      else if (afpFactory.getAfpTleEncoding().equals(UTF_16_CHARSET_NAME)) {
        tleEncodingCombo.select(tleEncodingCombo.indexOf(
                AfpCodepagesPrefPage.UTF_16_CHARSET_FRIENDLY_NAME));
      } else {
      tleEncodingCombo.select(tleEncodingCombo.indexOf(
              SingleByteCharsets.from(afpFactory.getAfpTleEncoding()).friendlyName()));
      }
    } else {
      tleEncodingCheckbox.setSelection(false);
      tleEncodingCombo.setEnabled(false);
      tleEncodingCombo.clearSelection();
      tleEncodingCombo.deselectAll();
    }

    // Same three-way mapping as the NOP row.
    if (afpFactory.getAfpTextEncoding() != null) {
      textEncodingCheckbox.setSelection(true);
      textEncodingCombo.setEnabled(true);
      if (afpFactory.getAfpTextEncoding().equals(UTF_8_CHARSET_NAME)) {
        textEncodingCombo.select(textEncodingCombo.indexOf(
                AfpCodepagesPrefPage.UTF_8_CHARSET_FRIENDLY_NAME));
      }
      else if (afpFactory.getAfpTextEncoding().equals(UTF_16_CHARSET_NAME)) {
        textEncodingCombo.select(textEncodingCombo.indexOf(
                AfpCodepagesPrefPage.UTF_16_CHARSET_FRIENDLY_NAME));
      } else {
        textEncodingCombo.select(textEncodingCombo.indexOf(
                SingleByteCharsets.from(afpFactory.getAfpTextEncoding()).friendlyName()));
      }
    } else {
      textEncodingCheckbox.setSelection(false);
      textEncodingCombo.setEnabled(false);
      textEncodingCombo.clearSelection();
      textEncodingCombo.deselectAll();
    }

    // Same three-way mapping as the NOP row.
    if (afpFactory.getAfpExtRefEncoding() != null) {
      extRefEncodingCheckbox.setSelection(true);
      extRefEncodingCombo.setEnabled(true);
      if (afpFactory.getAfpExtRefEncoding().equals(UTF_8_CHARSET_NAME)) {
        extRefEncodingCombo.select(extRefEncodingCombo.indexOf(
                AfpCodepagesPrefPage.UTF_8_CHARSET_FRIENDLY_NAME));
      }
      else if (afpFactory.getAfpExtRefEncoding().equals(UTF_16_CHARSET_NAME)) {
        extRefEncodingCombo.select(extRefEncodingCombo.indexOf(
                AfpCodepagesPrefPage.UTF_16_CHARSET_FRIENDLY_NAME));
      } else {
        extRefEncodingCombo.select(extRefEncodingCombo.indexOf(
                SingleByteCharsets.from(afpFactory.getAfpExtRefEncoding()).friendlyName()));
      }
    } else {
      extRefEncodingCheckbox.setSelection(false);
      extRefEncodingCombo.setEnabled(false);
      extRefEncodingCombo.clearSelection();
      extRefEncodingCombo.deselectAll();
    }
  }

  @Override
  protected void performDefaults() {
    defaultEncodingCombo.select(defaultEncodingCombo.indexOf(
            SingleByteCharsets.from(afpFactory.getAfpDefaultEncoding()).friendlyName()));
    fixedEncodingCheckbox.setSelection(false);
    fixedEncodingCombo.setEnabled(false);
    fixedEncodingCombo.clearSelection();
    fixedEncodingCombo.deselectAll();
    nopEncodingCheckbox.setSelection(false);
    nopEncodingCombo.setEnabled(false);
    nopEncodingCombo.clearSelection();
    nopEncodingCombo.deselectAll();
    tleEncodingCheckbox.setSelection(false);
    tleEncodingCombo.setEnabled(false);
    tleEncodingCombo.clearSelection();
    tleEncodingCombo.deselectAll();
    textEncodingCheckbox.setSelection(false);
    textEncodingCombo.setEnabled(false);
    textEncodingCombo.clearSelection();
    textEncodingCombo.deselectAll();
    extRefEncodingCheckbox.setSelection(false);
    extRefEncodingCombo.setEnabled(false);
    extRefEncodingCombo.clearSelection();
    extRefEncodingCombo.deselectAll();
  }

  @Override
  public boolean performOk() {
    // fixedEncodingCombo is null only if createContents never ran; then there are no controls to
    // read, and the factory is left untouched.
    if (fixedEncodingCombo == null) {
      return super.performOk();
    }
    // With no selection (index -1) the stored default stays as it was rather than being cleared.
    if (defaultEncodingCombo.getSelectionIndex() >= 0) {
      // The combo index is used directly as an enum ordinal, which holds because the default list
      // is built in values() order.
      afpFactory.setAfpDefaultEncoding(SingleByteCharsets.values()[defaultEncodingCombo.getSelectionIndex()].getCsName());
    }
    // An override is saved only when its box is checked and a label is picked; otherwise null is
    // written, which initGUI later shows as an unchecked row.
    if (fixedEncodingCheckbox.getSelection() && fixedEncodingCombo.getSelectionIndex() >= 0) {
      afpFactory.setAfpFixedEncoding(SingleByteCharsets.values()[fixedEncodingCombo.getSelectionIndex()].getCsName());
    } else {
      afpFactory.setAfpFixedEncoding(null);
    }
    if (nopEncodingCheckbox.getSelection() && nopEncodingCombo.getSelectionIndex() >= 0) {
      // The label at the selected index decides the case. Example: with 20 single-byte entries,
      // index 20 is "[Unicode] UTF-8" and stores "UTF-8", while index 7 falls to the else branch
      // and stores the name of the eighth enum constant.
      if (availableCharsetsUnicode[nopEncodingCombo.getSelectionIndex()].equals(AfpCodepagesPrefPage.UTF_8_CHARSET_FRIENDLY_NAME)) {
        afpFactory.setAfpNopEncoding(UTF_8_CHARSET_NAME);
      }
      else if (availableCharsetsUnicode[nopEncodingCombo.getSelectionIndex()].equals(AfpCodepagesPrefPage.UTF_16_CHARSET_FRIENDLY_NAME)) {
        afpFactory.setAfpNopEncoding(UTF_16_CHARSET_NAME);
      } else {
        afpFactory.setAfpNopEncoding(SingleByteCharsets.values()[nopEncodingCombo.getSelectionIndex()].getCsName());
      }
    } else {
      afpFactory.setAfpNopEncoding(null);
    }
    // Same label-based handling as the NOP row.
    if (tleEncodingCheckbox.getSelection() && tleEncodingCombo.getSelectionIndex() >= 0) {
      if (availableCharsetsUnicode[tleEncodingCombo.getSelectionIndex()].equals(AfpCodepagesPrefPage.UTF_8_CHARSET_FRIENDLY_NAME)) {
        afpFactory.setAfpTleEncoding(UTF_8_CHARSET_NAME);
      }
      else if (availableCharsetsUnicode[tleEncodingCombo.getSelectionIndex()].equals(AfpCodepagesPrefPage.UTF_16_CHARSET_FRIENDLY_NAME)) {
        afpFactory.setAfpTleEncoding(UTF_16_CHARSET_NAME);
      } else {
        afpFactory.setAfpTleEncoding(SingleByteCharsets.values()[tleEncodingCombo.getSelectionIndex()].getCsName());
      }
    } else {
      afpFactory.setAfpTleEncoding(null);
    }
    // Same label-based handling as the NOP row.
    if (textEncodingCheckbox.getSelection() && textEncodingCombo.getSelectionIndex() >= 0) {
      if (availableCharsetsUnicode[textEncodingCombo.getSelectionIndex()].equals(AfpCodepagesPrefPage.UTF_8_CHARSET_FRIENDLY_NAME)) {
        afpFactory.setAfpTextEncoding(UTF_8_CHARSET_NAME);
      }
      else if (availableCharsetsUnicode[textEncodingCombo.getSelectionIndex()].equals(AfpCodepagesPrefPage.UTF_16_CHARSET_FRIENDLY_NAME)) {
        afpFactory.setAfpTextEncoding(UTF_16_CHARSET_NAME);
      } else {
        afpFactory.setAfpTextEncoding(SingleByteCharsets.values()[textEncodingCombo.getSelectionIndex()].getCsName());
      }
    } else {
      afpFactory.setAfpTextEncoding(null);
    }
    // Same label-based handling as the NOP row.
    if (extRefEncodingCheckbox.getSelection() && extRefEncodingCombo.getSelectionIndex() >= 0) {
      if (availableCharsetsUnicode[extRefEncodingCombo.getSelectionIndex()].equals(AfpCodepagesPrefPage.UTF_8_CHARSET_FRIENDLY_NAME)) {
        afpFactory.setAfpExtRefEncoding(UTF_8_CHARSET_NAME);
      }
      else if (availableCharsetsUnicode[extRefEncodingCombo.getSelectionIndex()].equals(AfpCodepagesPrefPage.UTF_16_CHARSET_FRIENDLY_NAME)) {
        afpFactory.setAfpExtRefEncoding(UTF_16_CHARSET_NAME);
      } else {
        afpFactory.setAfpExtRefEncoding(SingleByteCharsets.values()[extRefEncodingCombo.getSelectionIndex()].getCsName());
      }
    } else {
      afpFactory.setAfpExtRefEncoding(null);
    }
    // Called once, after all six setters, so the values are persisted together; super.performOk
    // then supplies the return value.
    afpFactory.persistPreferences();
    return super.performOk();
  }
}
