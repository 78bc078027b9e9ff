/*
 * Builds a proxy settings form in four stacked sections: the proxy mode, a certificate file,
 * authentication and a custom user agent. It then edits a working copy of the data it reads from
 * the injected handler. Every listener writes the trimmed widget value into that copy and calls
 * updateGUI, which redraws all widgets from it and enables each field only while its mode or check
 * box is on. OK hands the copy to the handler, activates it and persists it. Cancel does the same
 * with the snapshot taken when the contents were built. Choosing the system proxy radio pushes and
 * activates the copy at once, before OK.
 */
package de.obvitix.common.bundles.proxy.gui.prefpages;

import de.obvitix.common.bundles.preferencepages.MyPrefPage;
import de.obvitix.common.bundles.proxy.ProxyData;
import de.obvitix.common.bundles.proxy.ProxyHandler;
import de.obvitix.common.bundles.proxy.gui.Messages;

import jakarta.inject.Inject;

import java.net.URL;
import java.nio.file.Paths;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.jface.resource.ResourceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.osgi.service.component.annotations.Component;

/**
 * Registered as a component and exposed through MyPrefPage. The injected handler and messages must
 * be set before createContents runs, because it reads both.
 */
@Component
public class ProxyPreferencePage extends PreferencePage implements MyPrefPage {

	/**
	 * Resolved relative to the root of this class's bundle through FileLocator when the password
	 * row is built.
	 */
	private static final IPath EYE_ICON_PATH = new Path("icons/_16/eye.png");

	/**
	 * Supplies the stored data when the contents are built, and receives setProxyData, activate
	 * and persist calls from the radio listener, OK and Cancel.
	 */
	@Inject
	ProxyHandler proxyHandler;

	/**
	 * Localized texts for every label, the page title and the one-element path.
	 */
	@Inject
	@Translation
	Messages messages;

	/**
	 * Tied to the parent composite in createContents, so images created through it, such as the
	 * eye icon, are released when that composite is disposed.
	 */
	private ResourceManager resourceManager;
	private Button useSystemProxyButton;
	private Text systemProxyText;
	private Button useOwnProxyButton;
	private Text proxyHostText;
	private Text proxyPortText;
	private Button useAutoConfigButton;
	private Text proxyPacText;
	private Button useCertButton;
	private Text certPathText;
	private Button certPathSelectButton;
	private Button useAuthButton;
	private Text domainText;
	private Text userNameText;
	private Text passwordText;
	private Label passwordEye;
	private Button useUserAgentButton;
	private Text userAgentText;
	/**
	 * Snapshot read from the handler when the contents are built; the page never edits it, and
	 * Cancel hands it back to the handler.
	 */
	private ProxyData originalProxyData;
	/**
	 * Working copy that every listener mutates; performDefaults replaces it with a fresh
	 * ProxyData, and OK hands it to the handler.
	 */
	private ProxyData proxyData;

	@Override
	public String getTitle() {
		return messages.proxyPreferencePageTitle;
	}

	@Override
	public int orderKey() {
		return 920;
	}

	@Override
	public String[] path() {
		return new String[] { messages.proxyPreferencePageTitle };
	}

	@Override
	public boolean creatable() {
		return true;
	}

	@Override
	protected Control createContents(Composite parent) {
		// Must exist before createAuthContentControls runs, because that method creates the eye
		// image through it.
		resourceManager = new LocalResourceManager(JFaceResources.getResources(), parent);

		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout pageLayout = new GridLayout(1, true);
		composite.setLayout(pageLayout);

		// The one-column grid stacks the sections in call order; all four must run before
		// updateGUI, which writes to every widget field they assign.
		createProxyContentControls(composite);
		createCertificateContentControls(composite);
		createAuthContentControls(composite);
		createAgentContentControls(composite);

		originalProxyData = proxyHandler.getProxyData();
		// Edits go to this copy, so originalProxyData keeps the values Cancel must restore; the
		// form is first filled from the original, which holds the same values.
		proxyData = new ProxyData(originalProxyData);
		updateGUI(originalProxyData);

		return composite;
	}

	private void createProxyContentControls(Composite composite) {
		Composite proxyContentComposite = new Composite(composite, SWT.NONE);
		proxyContentComposite.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
		proxyContentComposite.setLayout(new GridLayout());

		Group proxyGroup = new Group(proxyContentComposite, SWT.NONE);
		proxyGroup.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
		GridLayout proxyGroupLayout = new GridLayout(2, false);
		proxyGroupLayout.marginTop = 5;
		proxyGroupLayout.marginLeft = 5;
		proxyGroupLayout.marginRight = 5;
		proxyGroupLayout.marginBottom = 5;
		proxyGroup.setLayout(proxyGroupLayout);

		useSystemProxyButton = new Button(proxyGroup, SWT.RADIO);
		useSystemProxyButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		useSystemProxyButton.setText(messages.proxyPrefPageUseSystemProxy);
		useSystemProxyButton.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				// SWT fires widgetSelected on the radio losing selection as well as the one
				// gaining it, so this check ignores the deselect event.
				if (((Button) event.getSource()).getSelection()) {
					proxyData.setUseSystemProxy(true);
					proxyData.setUseOwnProxy(false);
					proxyData.setUseAutoConfig(false);
					// Unlike the other two modes, this choice reaches the handler and is activated
					// right away; updateGUI then redraws the found-server field from the copy the
					// handler now holds.
					proxyHandler.setProxyData(proxyData);
					proxyHandler.activate();
					updateGUI(proxyData);
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		Label systemProxyLabel = new Label(proxyGroup, SWT.NONE);
		systemProxyLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		systemProxyLabel.setText(messages.proxyPrefPageServerFound);

		systemProxyText = new Text(proxyGroup, SWT.BORDER);
		systemProxyText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
		// Read-only; it only shows getProxy() from the data passed to updateGUI, or blank when
		// that is null.
		systemProxyText.setEditable(false);

		useOwnProxyButton = new Button(proxyGroup, SWT.RADIO);
		useOwnProxyButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		useOwnProxyButton.setText(messages.proxyPrefPageUseOwnSettings);
		useOwnProxyButton.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				if (((Button) event.getSource()).getSelection()) {
					proxyData.setUseSystemProxy(false);
					proxyData.setUseOwnProxy(true);
					proxyData.setUseAutoConfig(false);
					updateGUI(proxyData);
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		Label proxyHostLabel = new Label(proxyGroup, SWT.NONE);
		proxyHostLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		proxyHostLabel.setText(messages.proxyPrefPageUseProxyHost);

		proxyHostText = new Text(proxyGroup, SWT.BORDER);
		proxyHostText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
		proxyHostText.addFocusListener(new FocusListener() {
			@Override
			public void focusLost(FocusEvent event) {
				String text = ((Text) event.getSource()).getText().trim();
				// A blank or whitespace-only host is stored as null, which updateGUI shows as an
				// empty field.
				proxyData.setProxyHost(text.isEmpty() ? null : text);
				updateGUI(proxyData);
			}

			@Override
			public void focusGained(FocusEvent event) {
			}
		});

		Label proxyPortLabel = new Label(proxyGroup, SWT.NONE);
		proxyPortLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		proxyPortLabel.setText(messages.proxyPrefPageUseProxyPort);

		proxyPortText = new Text(proxyGroup, SWT.BORDER);
		proxyPortText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
		proxyPortText.addFocusListener(new FocusListener() {
			@Override
			public void focusLost(FocusEvent event) {
				String text = ((Text) event.getSource()).getText().trim();
				// Any text that is not an int, including empty input or "99999999999" (beyond int
				// range), becomes port 0. updateGUI shows only ports above 0, so 0 and a parsed
				// "-5" both come back as a blank field.
				try {
					proxyData.setProxyPort(Integer.parseInt(text));
				} catch (NumberFormatException e) {
					proxyData.setProxyPort(0);
				}
				updateGUI(proxyData);
			}

			@Override
			public void focusGained(FocusEvent event) {
			}
		});

		useAutoConfigButton = new Button(proxyGroup, SWT.RADIO);
		useAutoConfigButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		useAutoConfigButton.setText(messages.proxyPrefPageUseAutoConfiguration);
		useAutoConfigButton.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				// Same deselect filtering as the system proxy radio; this mode and own settings
				// change only the working copy until OK.
				if (((Button) event.getSource()).getSelection()) {
					proxyData.setUseSystemProxy(false);
					proxyData.setUseOwnProxy(false);
					proxyData.setUseAutoConfig(true);
					updateGUI(proxyData);
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		Label proxyPacLabel = new Label(proxyGroup, SWT.NONE);
		proxyPacLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		proxyPacLabel.setText(messages.proxyPrefPagePacFile);

		proxyPacText = new Text(proxyGroup, SWT.BORDER);
		proxyPacText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
		proxyPacText.addFocusListener(new FocusListener() {
			@Override
			public void focusLost(FocusEvent event) {
				String text = ((Text) event.getSource()).getText().trim();
				proxyData.setProxyPacFile(text.isEmpty() ? null : text);
				updateGUI(proxyData);
			}

			@Override
			public void focusGained(FocusEvent event) {
			}
		});

	}

	private void createCertificateContentControls(Composite composite) {
		Composite certContentComposite = new Composite(composite, SWT.NONE);
		certContentComposite.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
		certContentComposite.setLayout(new GridLayout());

		// Check box, so the listener stores the selection in both directions rather than filtering
		// out the off state as the radios do.
		useCertButton = new Button(certContentComposite, SWT.CHECK);
		useCertButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		useCertButton.setText(messages.proxyPrefPageUseCertificate);
		useCertButton.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				proxyData.setUseCertificate(((Button) event.getSource()).getSelection());
				updateGUI(proxyData);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		Group certGroup = new Group(certContentComposite, SWT.NONE);
		certGroup.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
		// Three columns: label, path field and browse button.
		GridLayout certGroupLayout = new GridLayout(3, false);
		certGroupLayout.marginTop = 2;
		certGroupLayout.marginLeft = 2;
		certGroupLayout.marginRight = 2;
		certGroupLayout.marginBottom = 2;
		certGroupLayout.horizontalSpacing = 5;
		certGroup.setLayout(certGroupLayout);

		Label certPathLabel = new Label(certGroup, SWT.NONE);
		certPathLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		certPathLabel.setText(messages.proxyPrefPagePemFile);

		certPathText = new Text(certGroup, SWT.BORDER);
		certPathText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
		certPathText.addFocusListener(new FocusListener() {
			@Override
			public void focusLost(FocusEvent event) {
				String text = ((Text) event.getSource()).getText().trim();
				// A relative entry is made absolute against the process working directory, so
				// "certs/a.pem" is stored as that directory plus "/certs/a.pem"; updateGUI then
				// writes the absolute form back into the field.
				proxyData.setProxyPemFile(text.isEmpty() ? null : Paths.get(text).toAbsolutePath().toString());
				updateGUI(proxyData);
			}

			@Override
			public void focusGained(FocusEvent event) {
			}
		});

		certPathSelectButton = new Button(certGroup, SWT.PUSH);
		certPathSelectButton.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false));
		certPathSelectButton.setText(messages.proxyPrefPageCertPathSelectButton);
		certPathSelectButton.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				FileDialog fd = new FileDialog(getShell(), SWT.OPEN);
				fd.setText(messages.proxyPrefPageCertPathSelectButton);
				// Index 0 preselects the "*.pem" filter; the second entry lets any file be chosen.
				fd.setFilterExtensions(new String[] { "*.pem", "*.*" });
				fd.setFilterIndex(0);
				String selected = fd.open();
				// FileDialog.open returns null when the dialog is cancelled, leaving the stored
				// path unchanged.
				if (selected != null) {
					proxyData.setProxyPemFile(selected.isEmpty() ? null : Paths.get(selected).toAbsolutePath().toString());
					updateGUI(proxyData);
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// Pressing Enter on the button behaves the same as clicking it.
				widgetSelected(e);
			}
		});
	}

	private void createAuthContentControls(Composite composite) {
		Composite authContentComposite = new Composite(composite, SWT.NONE);
		authContentComposite.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
		authContentComposite.setLayout(new GridLayout());

		useAuthButton = new Button(authContentComposite, SWT.CHECK);
		useAuthButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		useAuthButton.setText(messages.proxyPrefPageUseAuthentication);
		useAuthButton.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				proxyData.setUseAuth(((Button) event.getSource()).getSelection());
				updateGUI(proxyData);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		Group authGroup = new Group(authContentComposite, SWT.NONE);
		authGroup.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
		GridLayout authGroupLayout = new GridLayout(2, false);
		authGroupLayout.marginTop = 5;
		authGroupLayout.marginLeft = 5;
		authGroupLayout.marginRight = 5;
		authGroupLayout.marginBottom = 5;
		authGroup.setLayout(authGroupLayout);

		Label domainLabel = new Label(authGroup, SWT.NONE);
		domainLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		domainLabel.setText(messages.proxyPrefPageDomain);

		domainText = new Text(authGroup, SWT.BORDER);
		domainText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
		domainText.addFocusListener(new FocusListener() {
			@Override
			public void focusLost(FocusEvent event) {
				String text = ((Text) event.getSource()).getText().trim();
				proxyData.setAuthDomain(text.isEmpty() ? null : text);
				updateGUI(proxyData);
			}

			@Override
			public void focusGained(FocusEvent event) {
			}
		});

		Label userNameLabel = new Label(authGroup, SWT.NONE);
		userNameLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		userNameLabel.setText(messages.proxyPrefPageUserName);

		userNameText = new Text(authGroup, SWT.BORDER);
		userNameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
		userNameText.addFocusListener(new FocusListener() {
			@Override
			public void focusLost(FocusEvent event) {
				String text = ((Text) event.getSource()).getText().trim();
				proxyData.setAuthUserName(text.isEmpty() ? null : text);
				updateGUI(proxyData);
			}

			@Override
			public void focusGained(FocusEvent event) {
			}
		});

		Label passwordLabel = new Label(authGroup, SWT.NONE);
		passwordLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		passwordLabel.setText(messages.proxyPrefPagePassword);

		// Nested two-column composite, so the password field and the eye icon share the right-hand
		// cell of the two-column auth grid.
		Composite passwordComposite = new Composite(authGroup, SWT.NONE);
		passwordComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		GridLayout passwordLayout = new GridLayout(2, false);
		passwordLayout.marginWidth = 1;
		passwordLayout.marginHeight = 1;
		passwordLayout.horizontalSpacing = 1;
		passwordLayout.verticalSpacing = 1;
		passwordComposite.setLayout(passwordLayout);

		// SWT.PASSWORD masks the input with the platform echo char, which the eye listener below
		// swaps out and restores.
		passwordText = new Text(passwordComposite, SWT.BORDER | SWT.SINGLE | SWT.PASSWORD);
		passwordText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		passwordText.addFocusListener(new FocusListener() {
			@Override
			public void focusLost(FocusEvent event) {
				String text = ((Text) event.getSource()).getText().trim();
				// Trimming also drops leading and trailing spaces from the password, and a blank
				// password is stored as null.
				proxyData.setAuthPassword(text.isEmpty() ? null : text);
				updateGUI(proxyData);
			}

			@Override
			public void focusGained(FocusEvent event) {
			}
		});

		passwordEye = new Label(passwordComposite, SWT.RIGHT);
		passwordEye.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));

		// The icon is looked up inside this class's bundle, and the resulting image is owned by
		// resourceManager rather than disposed here.
		Bundle bundle = FrameworkUtil.getBundle(getClass());
		URL eyeURL = FileLocator.find(bundle, EYE_ICON_PATH, null);
		ImageDescriptor eyeDesc = ImageDescriptor.createFromURL(eyeURL);
		passwordEye.setImage(resourceManager.create(eyeDesc));

		// Show the password in plain text while the eye icon is held down
		passwordEye.addMouseListener(new MouseListener() {
			// Holds the mask char captured on mouseDown so mouseUp can put back exactly that char;
			// setting '\0' turns masking off.
			char echoChar;

			@Override
			public void mouseUp(MouseEvent e) {
				passwordText.setEchoChar(echoChar);
			}

			@Override
			public void mouseDown(MouseEvent e) {
				echoChar = passwordText.getEchoChar();
				passwordText.setEchoChar('\0');
			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
	}

	private void createAgentContentControls(Composite composite) {
		Composite agentContentComposite = new Composite(composite, SWT.NONE);
		agentContentComposite.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
		agentContentComposite.setLayout(new GridLayout());

		useUserAgentButton = new Button(agentContentComposite, SWT.CHECK);
		useUserAgentButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		useUserAgentButton.setText(messages.proxyPrefPageUseCustomAgentString);
		useUserAgentButton.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				proxyData.setUseUserAgent(((Button) event.getSource()).getSelection());
				updateGUI(proxyData);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		Group agentGroup = new Group(agentContentComposite, SWT.NONE);
		agentGroup.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
		GridLayout agentGroupLayout = new GridLayout(2, false);
		agentGroupLayout.marginTop = 5;
		agentGroupLayout.marginLeft = 5;
		agentGroupLayout.marginRight = 5;
		agentGroupLayout.marginBottom = 5;
		agentGroup.setLayout(agentGroupLayout);

		Label userAgentLabel = new Label(agentGroup, SWT.NONE);
		userAgentLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		userAgentLabel.setText(messages.proxyPrefPageUserAgent);

		// Multi-line field; trim strips leading and trailing line breaks but keeps those inside
		// the text.
		userAgentText = new Text(agentGroup, SWT.MULTI | SWT.BORDER);
		userAgentText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
		userAgentText.addFocusListener(new FocusListener() {
			@Override
			public void focusLost(FocusEvent event) {
				String text = ((Text) event.getSource()).getText().trim();
				proxyData.setUserAgent(text.isEmpty() ? null : text);
				updateGUI(proxyData);
			}

			@Override
			public void focusGained(FocusEvent event) {
			}
		});
	}

	/**
	 * Precondition: createContents has run, since every widget field is dereferenced. SWT's
	 * setSelection and setText do not fire the selection or focus listeners, so redrawing from a
	 * listener does not loop back into them. Each call rewrites all text fields, which also shows
	 * the normalized value, such as a trimmed host or a blank port.
	 */
	public void updateGUI(ProxyData proxyData) {
		useSystemProxyButton.setSelection(proxyData.isUseSystemProxy());
		systemProxyText.setEnabled(proxyData.isUseSystemProxy());
		// Shows the proxy object's toString form, or blank when it is null.
		systemProxyText.setText(proxyData.getProxy() != null ? proxyData.getProxy().toString() : "");

		useOwnProxyButton.setSelection(proxyData.isUseOwnProxy());
		proxyHostText.setEnabled(proxyData.isUseOwnProxy());
		proxyHostText.setText(proxyData.getProxyHost() != null ? proxyData.getProxyHost() : "");
		proxyPortText.setEnabled(proxyData.isUseOwnProxy());
		// Only a positive port is shown, so the 0 stored for unparsable input appears as an empty
		// field.
		proxyPortText.setText(proxyData.getProxyPort() > 0 ? Integer.toString(proxyData.getProxyPort()) : "");

		useAutoConfigButton.setSelection(proxyData.isUseAutoConfig());
		proxyPacText.setEnabled(proxyData.isUseAutoConfig());
		proxyPacText.setText(proxyData.getProxyPacFile() != null ? proxyData.getProxyPacFile() : "");

		useCertButton.setSelection(proxyData.isUseCertificate());
		certPathText.setEnabled(proxyData.isUseCertificate());
		certPathText.setText(proxyData.getProxyPemFile() != null ? proxyData.getProxyPemFile() : "");
		certPathSelectButton.setEnabled(proxyData.isUseCertificate());

		useAuthButton.setSelection(proxyData.isUseAuth());
		domainText.setEnabled(proxyData.isUseAuth());
		domainText.setText(proxyData.getAuthDomain() != null ? proxyData.getAuthDomain() : "");
		userNameText.setEnabled(proxyData.isUseAuth());
		userNameText.setText(proxyData.getAuthUserName() != null ? proxyData.getAuthUserName() : "");
		passwordText.setEnabled(proxyData.isUseAuth());
		passwordText.setText(proxyData.getAuthPassword() != null ? proxyData.getAuthPassword() : "");
		// The eye icon is enabled together with the auth fields it belongs to.
		passwordEye.setEnabled(proxyData.isUseAuth());

		useUserAgentButton.setSelection(proxyData.isUseUserAgent());
		userAgentText.setEnabled(proxyData.isUseUserAgent());
		userAgentText.setText(proxyData.getUserAgent() != null ? proxyData.getUserAgent() : "");
	}

	@Override
	protected void performDefaults() {
		// Only the working copy and the widgets are reset; the handler keeps its data until OK,
		// and originalProxyData still serves Cancel.
		proxyData = new ProxyData();
		updateGUI(proxyData);
		super.performDefaults();
	}

	@Override
	public boolean performOk() {
		// The widget fields, and so the working copy, are set only once createContents has run;
		// this check skips the handler when the page was never shown.
		if (useSystemProxyButton != null) {
			// Order is set, activate, then persist, so the handler activates and stores the same
			// data it was just given.
			proxyHandler.setProxyData(proxyData);
			proxyHandler.activate();
			proxyHandler.persist();
		}
		return super.performOk();
	}

	@Override
	public boolean performCancel() {
		if (useSystemProxyButton != null) {
			// Restores the snapshot taken when the contents were built, which also reverts a
			// system proxy choice already activated by its radio listener, and persists that
			// snapshot.
			proxyHandler.setProxyData(originalProxyData);
			proxyHandler.activate();
			proxyHandler.persist();
		}
		return super.performCancel();
	}
}
