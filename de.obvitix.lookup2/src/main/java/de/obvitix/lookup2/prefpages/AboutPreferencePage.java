package de.obvitix.lookup2.prefpages;

import de.obvitix.common.bundles.preferencepages.MyPrefPage;
import de.obvitix.common.bundles.version.BundleVersion;
import de.obvitix.lookup2.Messages;

import jakarta.inject.Inject;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;

/**
 * The about page (Help - About): product, version and build date of the program, the publisher and
 * the links to the product and publisher pages. Shown alone by the about handler.
 */
public class AboutPreferencePage extends PreferencePage implements MyPrefPage {

	@Inject
	@Translation
	Messages messages;

	@Override
	public String getTitle() {
		return messages.aboutPreferencePageTitle;
	}

	@Override
	public int orderKey() {
		// Key 0 sorts this page ahead of pages with higher keys, such as 220 for the file tree
		// options.
		return 0;
	}

	@Override
	public String[] path() {
		// A one-element path puts the node at the tree root, and that element also serves as its
		// node id.
		return new String[] { messages.aboutPreferencePageTitle };
	}

	@Override
	protected Control createContents(Composite parent) {
		// Nothing on this page can be restored or applied.
		noDefaultAndApplyButton();
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));

		row(composite, messages.aboutPreferencePageProductName, BundleVersion.getProductName());
		row(composite, messages.aboutPreferencePageVersion, BundleVersion.getVersionNumber());
		// A missing build time shows as an empty value; the zone lets the formatter print a time
		// value that carries no zone of its own.
		row(composite, messages.aboutPreferencePageBuildDate, BundleVersion.getBuildTime() == null ? ""
				: DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM).withZone(ZoneId.systemDefault()).format(BundleVersion.getBuildTime()));
		link(composite, messages.aboutPreferencePageProductLink);
		row(composite, messages.aboutPreferencePagePublisher, messages.aboutPreferencePagePublisherCountry);
		link(composite, messages.aboutPreferencePagePublisherLink);
		Label copyright = new Label(composite, SWT.NONE);
		copyright.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		copyright.setText(messages.aboutPreferencePageCopyrightFrom + " " + java.time.Year.now());
		return composite;
	}

	private static void row(Composite composite, String label, String value) {
		new Label(composite, SWT.NONE).setText(label);
		// SWT labels reject null text, so missing values become empty.
		new Label(composite, SWT.NONE).setText(value == null ? "" : value);
	}

	/** A link text ({@code <a href="...">...</a>}) that opens in the system browser. */
	private static void link(Composite composite, String text) {
		Link link = new Link(composite, SWT.NONE);
		link.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		link.setText(text);
		// For a Link, the event text is the href of the clicked anchor, which opens in the
		// system's default program.
		link.addListener(SWT.Selection, e -> Program.launch(e.text));
	}
}
