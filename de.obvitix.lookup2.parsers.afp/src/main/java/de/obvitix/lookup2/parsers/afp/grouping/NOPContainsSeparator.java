/*
 * Detects a letter boundary when any Comment entry in the metadata contains a configured
 * identifier. The letter is named with the text of the first Comment containing the letter-name
 * string, or the identifier when none is set. The two strings come from a preferences node via
 * load, or from the editor built by createChildComposite and copied back by store; save writes
 * them out again.
 */
package de.obvitix.lookup2.parsers.afp.grouping;

import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.objects.Comment;
import de.obvitix.lookup2.parsers.afp.objects.IMetadataContent;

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

public class NOPContainsSeparator implements LetterSeparator {

	private static final String IDENTIFIER_NODE = "Identifier";  //$NON-NLS-1$
	private static final String LETTER_NAME_NODE = "LetterName"; //$NON-NLS-1$

	/**
	 * The text sought in Comment entries; isValid requires it to be non-empty.
	 */
	private String identifier;
	/**
	 * Null means the identifier also picks the comment that supplies the letter name; store resets
	 * it to null when it would equal the identifier.
	 */
	private String letterName;
	
	/**
	 * Created by createChildComposite and read by store; null before the editor exists.
	 */
	private Combo identifierCombo;
	private Combo letterNameCombo;
	
	@Override
	public Types type() {
		return Types.NOP_CONTAINS;
	}
	@Override
	public void load(Preferences preferences) {
		identifier = preferences.get(IDENTIFIER_NODE, null);
		letterName = preferences.get(LETTER_NAME_NODE, null);
	}
	@Override
	public void save(Preferences preferences) {
		preferences.put(IDENTIFIER_NODE, identifier);
		if (letterName != null) {
			preferences.put(LETTER_NAME_NODE, letterName);
		}
	}
	@Override
	public boolean isValid() {
		if (identifier != null && !identifier.isEmpty()) {
			return true;
		}
		return false;
	}
	public String getIdentifier() {
		return identifier;
	}
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}
	@Override
	public String description() {
		return Messages.getString("SEPARATOR_NOP_CONTAINS_LABEL").replace("%1", identifier); //$NON-NLS-1$ //$NON-NLS-2$
	}
	@Override
	public boolean matches(List<IMetadataContent> metadata) {
		if (metadata != null) {
			for (IMetadataContent imc : metadata) {
				if (imc instanceof Comment) {
					if (((Comment) imc).getText().contains(identifier)) {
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
			// The whole comment text is returned, not the matched part. With identifier "START",
			// letter name "NAME:" and comments "START" and "NAME: Smith", the result is "NAME:
			// Smith"; null if no comment qualifies.
			String searchString = letterName != null ? letterName : identifier;
			for (IMetadataContent imc : metadata) {
				if (imc instanceof Comment) {
					if (((Comment) imc).getText().contains(searchString)) {
						return ((Comment) imc).getText();
					}
				}
			}
		}
		return null;
	}
	@Override
	public Composite createChildComposite(Composite noLayoutComposite, List<IMetadataContent> metadata) {
		// A TreeSet sorts the comment texts and drops duplicates before they become the choices in
		// both combos.
		Set<String> nops = new TreeSet<>();
		if (metadata != null) {
			for (IMetadataContent imc : metadata) {
				if (imc instanceof Comment) {
					nops.add(((Comment) imc).getText());
				}
			}
		}

		Composite composite = new Composite(noLayoutComposite, 0);
		composite.setLayout(new GridLayout(2, false));
		
		Label identifierLabel = new Label(composite, 0);
		identifierLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		identifierLabel.setText(Messages.getString("SEPARATOR_NOP_CONTAINS_COMBO_LABEL")); //$NON-NLS-1$

		identifierCombo = new Combo(composite, 0);
		identifierCombo.setLayoutData( new GridData(SWT.FILL, SWT.CENTER, true, false));
		identifierCombo.setItems(nops.toArray(new String[0]));
		identifierCombo.setText(identifier != null && !identifier.isEmpty() ? identifier : ""); //$NON-NLS-1$
		
		Label letterNameLabel = new Label(composite, 0);
		letterNameLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		letterNameLabel.setText(Messages.getString("SEPARATOR_NOP_LABEL_FROM_LABEL")); //$NON-NLS-1$

		letterNameCombo = new Combo(composite, 0);
		letterNameCombo.setLayoutData( new GridData(SWT.FILL, SWT.CENTER, true, false));
		letterNameCombo.setItems(nops.toArray(new String[0]));
		// Shows the identifier when no separate letter name is set, matching the fallback in
		// retrieveLetterName.
		letterNameCombo.setText(letterName != null && !letterName.isEmpty() ? letterName : (identifier != null && !identifier.isEmpty() ? identifier : "")); //$NON-NLS-1$
		
		return composite;
	}
	@Override
	public void store() {
		identifier = identifierCombo.getText();
		letterName = letterNameCombo.getText();
		if (letterName.isEmpty() || letterName.equals(identifier)) {
			letterName = null;
		}
	}
}
