/*
 * Preference page titled Text, placed on a path of one element, the text feature format's name,
 * with order key 740. Its content is an empty one-column Composite with 10-pixel vertical spacing,
 * and creatable returns false.
 */
package de.obvitix.lookup2.viewers.text.prefpages;

import de.obvitix.common.bundles.preferencepages.MyPrefPage;
import de.obvitix.common.db.customers.model.FeatureFormats;
import de.obvitix.lookup2.viewers.text.Messages;
import de.obvitix.lookup2.viewers.text.TextViewFactory;

import jakarta.inject.Inject;

import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.osgi.service.component.annotations.Component;

@Component
public class TextViewConfigPrefPage extends PreferencePage implements MyPrefPage {
	@Inject TextViewFactory	textViewFactory;
	@Inject @Translation 	Messages	messages;

	public TextViewConfigPrefPage() {}

	@Override public String getTitle() {
		return "Text";
		}

	@Override public int orderKey() {
		return 740;
		}

	@Override public String[] path() {
		return new String[] { FeatureFormats.TEXT.getName() };
		}

	@Override public boolean creatable()  {
		return false;
		}

	@Override protected Control createContents(Composite parent) {
		final Composite composite = new Composite(parent, SWT.NONE);
		// One column of equal width, so children added to the page stack vertically, 10 pixels
		// apart.
		final GridLayout pageLayout = new GridLayout(1, true);
		pageLayout.verticalSpacing = 10;
		composite.setLayout(pageLayout);
		return composite;
		}
	}
