/*
 * Detects a letter boundary when any Index entry carries the configured attribute name, whatever
 * its value. The letter is named with the value of the index named by the letter-name setting, or
 * by that name when none is set. load and save move the settings through a preferences node;
 * createChildComposite builds the editor whose combos store copies back.
 */
package de.obvitix.lookup2.parsers.afp.grouping;

import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.objects.IMetadataContent;
import de.obvitix.lookup2.parsers.afp.objects.Index;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.osgi.service.prefs.Preferences;

public class TLEExistsSeparator implements LetterSeparator {

	private static final String NAME_NODE = "Name";              //$NON-NLS-1$
	private static final String LETTER_NAME_NODE = "LetterName"; //$NON-NLS-1$

	/**
	 * The attribute name whose presence marks a boundary; isValid requires it to be non-empty.
	 */
	private String name;
	/**
	 * Null means the value of the name attribute becomes the letter name; store resets it to null
	 * when it would equal name.
	 */
	private String letterName;
	
	/**
	 * Created by createChildComposite and read by store; null before the editor exists.
	 */
	private Combo nameCombo;
	private Combo letterNameCombo;
	
	@Override
	public Types type() {
		return Types.TLE_EXISTS;
	}
	@Override
	public void load(Preferences preferences) {
		name = preferences.get(NAME_NODE, null);
		letterName = preferences.get(LETTER_NAME_NODE, null);
	}
	@Override
	public void save(Preferences preferences) {
		preferences.put(NAME_NODE, name);
		if (letterName != null) {
			preferences.put(LETTER_NAME_NODE, letterName);
		}
	}
	@Override
	public boolean isValid() {
		if (name != null && !name.isEmpty()) {
			return true;
		}
		return false;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	@Override
	public String description() {
		return Messages.getString("SEPARATOR_TLE_EXISTS_LABEL").replace("%1", name); //$NON-NLS-1$ //$NON-NLS-2$
	}
	@Override
	public boolean matches(List<IMetadataContent> metadata) {
		if (metadata != null) {
			for (IMetadataContent imc : metadata) {
				if (imc instanceof Index) {
					if (((Index) imc).getAttributeName().equals(name)) {
						return true;
					}
				}
			}
		}
		return false;
	}
	@Override
	public String retrieveLetterName(List<IMetadataContent> metadata) {
		if (metadata != null) {
			// Returns the attribute value, not the name. With name "Doc" and an index Doc="Invoice
			// 7", the result is "Invoice 7"; null when no index has the name.
			String searchString = letterName != null ? letterName : name;
			for (IMetadataContent imc : metadata) {
				if (imc instanceof Index) {
					// The name has to match exactly, as in matches(); the first index in
					// metadata order that qualifies wins.
					if (((Index) imc).getAttributeName().equals(searchString)) {
						return ((Index) imc).getAttributeValue();
					}
				}
			}
		}
		return null;
	}
	@Override
	public Composite createChildComposite(Composite noLayoutComposite, List<IMetadataContent> metadata) {
		// Both combos offer the same sorted, duplicate-free list of attribute names.
		Set<String> tles = new TreeSet<>();
		if (metadata != null) {
			for (IMetadataContent imc : metadata) {
				if (imc instanceof Index) {
					tles.add(((Index) imc).getAttributeName());
				}
			}
		}

		Composite composite = new Composite(noLayoutComposite, 0);
		composite.setLayout(new GridLayout(2, false));
		
		Label nameLabel = new Label(composite, 0);
		nameLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		nameLabel.setText(Messages.getString("SEPARATOR_TLE_EXISTS_COMBO_LABEL")); //$NON-NLS-1$

		nameCombo = new Combo(composite, 0);
		nameCombo.setLayoutData( new GridData(SWT.FILL, SWT.CENTER, true, false));
		nameCombo.setItems(tles.toArray(new String[0]));
		nameCombo.setText(name != null && !name.isEmpty() ? name : ""); //$NON-NLS-1$
		
		Label letterNameLabel = new Label(composite, 0);
		letterNameLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		letterNameLabel.setText(Messages.getString("SEPARATOR_TLE_LABEL_FROM_LABEL")); //$NON-NLS-1$

		letterNameCombo = new Combo(composite, 0);
		letterNameCombo.setLayoutData( new GridData(SWT.FILL, SWT.CENTER, true, false));
		letterNameCombo.setItems(tles.toArray(new String[0]));
		// Falls back to the name, mirroring the fallback in retrieveLetterName.
		letterNameCombo.setText(letterName != null && !letterName.isEmpty() ? letterName : (name != null && !name.isEmpty() ? name : "")); //$NON-NLS-1$
		
		return composite;
	}
	@Override
	public void store() {
		name = nameCombo.getText();
		letterName = letterNameCombo.getText();
		if (letterName.isEmpty() || letterName.equals(name)) {
			letterName = null;
		}
	}
}
