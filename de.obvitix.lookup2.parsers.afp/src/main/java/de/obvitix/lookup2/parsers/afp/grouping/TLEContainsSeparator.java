/*
 * Detects a letter boundary when an Index entry whose attribute name equals the configured name
 * has a value containing the configured value text. The letter name is taken from the attribute
 * value of the index named by the letter-name setting, or by the name when none is set. Settings
 * move between a preferences node through load and save, and an editor whose widgets
 * createChildComposite builds and store reads back.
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
import org.eclipse.swt.widgets.Text;
import org.osgi.service.prefs.Preferences;

public class TLEContainsSeparator implements LetterSeparator {

	private static final String NAME_NODE = "Name";              //$NON-NLS-1$
	private static final String VALUE_NODE = "Value";            //$NON-NLS-1$
	private static final String LETTER_NAME_NODE = "LetterName"; //$NON-NLS-1$

	/**
	 * Attribute name to look for; isValid requires both it and value to be non-empty.
	 */
	private String name;
	/**
	 * Text that must occur inside the attribute value. It is typed freely rather than picked,
	 * since the combos list only attribute names.
	 */
	private String value;
	/**
	 * Null means the name attribute also supplies the letter name; store sets it to null when
	 * empty or equal to name.
	 */
	private String letterName;
	
	/**
	 * Created by createChildComposite and read by store; null before the editor exists.
	 */
	private Combo nameCombo;
	private Text valueText;
	private Combo letterNameCombo;
	
	@Override
	public Types type() {
		return Types.TLE_CONTAINS;
	}
	@Override
	public void load(Preferences preferences) {
		name = preferences.get(NAME_NODE, null);
		value = preferences.get(VALUE_NODE, null);
		letterName = preferences.get(LETTER_NAME_NODE, null);
	}
	@Override
	public void save(Preferences preferences) {
		preferences.put(NAME_NODE, name);
		preferences.put(VALUE_NODE, value);
		if (letterName != null) {
			preferences.put(LETTER_NAME_NODE, letterName);
		}
	}
	@Override
	public boolean isValid() {
		if (name != null && !name.isEmpty() && value != null && !value.isEmpty()) {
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
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	@Override
	public String description() {
		return Messages.getString("SEPARATOR_TLE_CONTAINS_LABEL").replace("%1", name).replace("%2", value); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
	@Override
	public boolean matches(List<IMetadataContent> metadata) {
		if (metadata != null) {
			for (IMetadataContent imc : metadata) {
				if (imc instanceof Index) {
					if (((Index) imc).getAttributeName().equals(name)) {
						if (((Index) imc).getAttributeValue().contains(value)) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	@Override
	public String retrieveLetterName(List<IMetadataContent> metadata) {
		if (metadata != null) {
			// Unlike matches, the value text plays no part here, and the attribute value is
			// returned whole. With letter name "Customer" and an index Customer="Smith", the
			// result is "Smith"; null when no index has that name.
			String searchString = letterName != null ? letterName : name;
			for (IMetadataContent imc : metadata) {
				if (imc instanceof Index) {
					// The name has to match the search string exactly; the first one in metadata
					// order wins.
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
		// Sorted, duplicate-free attribute names feed both the name combo and the letter-name
		// combo.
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
		nameLabel.setText(Messages.getString("SEPARATOR_TLE_CONTAINS_COMBO_LABEL")); //$NON-NLS-1$

		nameCombo = new Combo(composite, 0);
		nameCombo.setLayoutData( new GridData(SWT.FILL, SWT.CENTER, true, false));
		nameCombo.setItems(tles.toArray(new String[0]));
		nameCombo.setText(name != null && !name.isEmpty() ? name : ""); //$NON-NLS-1$
		
		Label valueLabel = new Label(composite, 0);
		valueLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		valueLabel.setText(Messages.getString("SEPARATOR_TLE_CONTAINS_VALUE_LABEL")); //$NON-NLS-1$

		valueText = new Text(composite, SWT.BORDER);
		GridData valueLayout = new GridData(SWT.FILL, SWT.CENTER, true, false);
		valueLayout.heightHint = 19;
		valueText.setLayoutData(valueLayout);
		valueText.setText(value != null && !value.isEmpty() ? value : ""); //$NON-NLS-1$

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
		value = valueText.getText();
		letterName = letterNameCombo.getText();
		if (letterName.isEmpty() || letterName.equals(name)) {
			letterName = null;
		}
	}
}
