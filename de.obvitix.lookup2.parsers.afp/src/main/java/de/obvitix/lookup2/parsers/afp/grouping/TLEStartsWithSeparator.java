/*
 * Decides whether a list of metadata starts a new letter: it matches when an Index entry has
 * exactly the configured attribute name and a value that begins with the configured prefix. The
 * name, prefix and an optional letter-name TLE are kept in Preferences through load and save, and
 * are edited in an SWT composite. createChildComposite builds the widgets that store later reads,
 * so it must run first. retrieveLetterName returns the value of the letter-name TLE, or of the
 * observed TLE when none is set.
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

public class TLEStartsWithSeparator implements LetterSeparator
{
	private static final String NAME_NODE = "Name";
	private static final String VALUE_NODE = "Value";
	private static final String LETTER_NAME_NODE = "LetterName";

	private String name;
	private String value;
	/**
	 * Null means the letter name comes from the TLE in name.
	 */
	private String letterName;

	private Combo nameCombo;
	private Text valueText;
	private Combo letterNameCombo;

	@Override
	public Types type()
	{
		return Types.TLE_STARTS_WITH;
	}

	@Override
	public void load(Preferences preferences)
	{
		// Missing keys load as null, so isValid stays false until both name and value are present.
		name = preferences.get(NAME_NODE, null);
		value = preferences.get(VALUE_NODE, null);
		letterName = preferences.get(LETTER_NAME_NODE, null);
	}

	@Override
	public void save(Preferences preferences)
	{
		preferences.put(NAME_NODE, name);
		preferences.put(VALUE_NODE, value);
		// The key is written only when a separate letter-name TLE is set, so a later load returns
		// null and retrieveLetterName falls back to name.
		if (letterName != null)
			preferences.put(LETTER_NAME_NODE, letterName);
	}

	@Override
	public boolean isValid()
	{
		// Both fields must be non-empty; whether letterName is set does not matter here.
		if (name == null || name.isEmpty() || value == null || value.isEmpty())
			return false;
		else
			return true;
	}

	/**
	 * Return the saved name of the TLE to observe
	 * 
	 * @return The TLE name
	 */
	@SuppressWarnings("unused")
	public String getName()
	{
		return name;
	}

	/**
	 * Saves the name of the TLE to observe
	 * 
	 * @param name
	 *            The TLE name
	 */
	@SuppressWarnings("unused")
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Return the saved default value
	 * 
	 * @return The value to observe
	 */
	@SuppressWarnings("unused")
	public String getValue()
	{
		return value;
	}

	/**
	 * Saves the default value to observe
	 * 
	 * @param value
	 *            The default value
	 */
	@SuppressWarnings("unused")
	public void setValue(String value)
	{
		this.value = value;
	}

	@Override
	public String description()
	{
		// %1 is replaced by the TLE name and %2 by the prefix.
		return Messages.getString("SEPARATOR_TLE_STARTSWITH_LABEL").replace("%1", name).replace("%2", value);
	}

	@Override
	public boolean matches(List<IMetadataContent> metadata)
	{
		if (metadata != null)
		{
			for (IMetadataContent imc : metadata)
			{
				if (imc instanceof Index)
				{
					Index index = (Index) imc;
					// The name must match exactly, including case, and the value is a prefix test.
					// With name "ACCOUNT" and value "12", the Index ACCOUNT=12345 matches, while
					// ACCT=12345 and ACCOUNT=012 do not.
					if (index.getAttributeName().equals(name) && index.getAttributeValue().startsWith(value))
						return true;
				}
			}
		}

		return false;
	}

	@Override
	public String retrieveLetterName(List<IMetadataContent> metadata)
	{
		if (metadata != null)
		{
			// Without a separate letter-name TLE, the observed TLE supplies the name. The
			// attribute name has to match exactly, as in matches(); the first such Index wins.
			String searchString = (letterName != null) ? letterName : name;
			for (IMetadataContent imc : metadata)
			{
				if (imc instanceof Index)
				{
					if (((Index) imc).getAttributeName().equals(searchString))
						return ((Index) imc).getAttributeValue();
				}
			}
		}

		return null;
	}

	@Override
	public Composite createChildComposite(Composite noLayoutComposite, List<IMetadataContent> metadata)
	{
		// The TreeSet removes duplicate attribute names and sorts them, so each combo lists every
		// TLE once, in alphabetical order.
		Set<String> tles = new TreeSet<>();
		if (metadata != null)
		{
			for (IMetadataContent imc : metadata)
			{
				if (imc instanceof Index)
					tles.add(((Index) imc).getAttributeName());
			}
		}

		// create composite
		Composite composite = new Composite(noLayoutComposite, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));

		// name of the TLE
		Label nameLabel = new Label(composite, SWT.NONE);
		nameLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		nameLabel.setText(Messages.getString("SEPARATOR_TLE_STARTSWITH_COMBO_LABEL"));
		nameCombo = new Combo(composite, SWT.NONE);
		nameCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		nameCombo.setItems(tles.toArray(new String[0]));
		// The combo is editable, so a name that is not in the current metadata can still be shown
		// and typed.
		nameCombo.setText((name == null || name.isEmpty() ? "" : name));

		// value of the TLE
		Label valueLabel = new Label(composite, SWT.NONE);
		valueLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		valueLabel.setText(Messages.getString("SEPARATOR_TLE_STARTSWITH_VALUE_LABEL"));
		valueText = new Text(composite, SWT.BORDER);
		GridData valueLayout = new GridData(SWT.FILL, SWT.CENTER, true, false);
		valueLayout.heightHint = 19;
		valueText.setLayoutData(valueLayout);
		valueText.setText((value == null || value.isEmpty() ? "" : value));

		// TLE the letter name is taken from (defaults to the observed TLE)
		Label letterNameLabel = new Label(composite, SWT.NONE);
		letterNameLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		letterNameLabel.setText(Messages.getString("SEPARATOR_TLE_LABEL_FROM_LABEL"));
		letterNameCombo = new Combo(composite, SWT.NONE);
		letterNameCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		letterNameCombo.setItems(tles.toArray(new String[0]));
		// When no separate letter-name TLE is stored, this combo shows the observed TLE name,
		// which matches the fallback in retrieveLetterName.
		letterNameCombo.setText((letterName == null || letterName.isEmpty() ? (name == null || name.isEmpty() ? "" : name) : letterName));

		return composite;
	}

	@Override
	public void store()
	{
		// Reads the widgets created in createChildComposite; calling this before that method fails
		// because the fields are still null.
		name = nameCombo.getText();
		value = valueText.getText();
		letterName = letterNameCombo.getText();
		// An empty entry, or one equal to the observed name, is stored as null. This avoids
		// keeping a redundant key and keeps the fallback to name in effect.
		if (letterName.isEmpty() || letterName.equals(name))
			letterName = null;
	}
}
