/*
 * Runs a resizable dialog in which the user edits one file-system target configuration: an address
 * with its scheme, optional credentials, and a protocol-specific options pane for FTP, FTPS, SFTP
 * or the HTTP family. The caller hands in the config through setVirtualFileSystemConfig before the
 * dialog is created and reads it back with getVirtualFileSystemConfig, because widget listeners
 * write edits straight into that shared vfsConfig object. When the address text implies a
 * different config class, updateAndVerifyAddress swaps vfsConfig for a converted instance.
 * updateView then pushes the config's values into the widgets and brings the matching options pane
 * to the top of a stack. Many edits end in verifyUri, which resolves the address through the file
 * tree's VFS manager and enables the OK button only when that succeeds.
 */
package de.obvitix.lookup2.filetree.vfs2.prefpages;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.common.bundles.proxy.ProxyHandler;
import de.obvitix.lookup2.filetree.api.L2FileSystemConfig;
import de.obvitix.lookup2.filetree.api.L2FileTree;
import de.obvitix.lookup2.filetree.vfs2.Messages;
import de.obvitix.lookup2.filetree.vfs2.Vfs2FileTree;
import de.obvitix.lookup2.filetree.vfs2.Vfs2TreeNodeFile;
import de.obvitix.lookup2.filetree.vfs2.configs.AbstractFileSystemConfig;
import de.obvitix.lookup2.filetree.vfs2.configs.AuthFileSystemConfig;
import de.obvitix.lookup2.filetree.vfs2.configs.FileSystemConfigFactory;
import de.obvitix.lookup2.filetree.vfs2.configs.FileSystemConfigs;
import de.obvitix.lookup2.filetree.vfs2.configs.FtpFileSystemConfig;
import de.obvitix.lookup2.filetree.vfs2.configs.FtpsFileSystemConfig;
import de.obvitix.lookup2.filetree.vfs2.configs.HttpFileSystemConfig;
import de.obvitix.lookup2.filetree.vfs2.configs.HttpsFileSystemConfig;
import de.obvitix.lookup2.filetree.vfs2.configs.LocalFileSystemConfig;
import de.obvitix.lookup2.filetree.vfs2.configs.ProxyFileSystemConfig;
import de.obvitix.lookup2.filetree.vfs2.configs.SftpFileSystemConfig;
import de.obvitix.lookup2.filetree.vfs2.configs.WebdavFileSystemConfig;

import jakarta.inject.Inject;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.provider.ftps.FtpsMode;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.e4.core.di.annotations.Creatable;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.jface.resource.ResourceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * E4 injection can construct this dialog; the injected fields below are filled only after the
 * constructor has run, so the constructor uses none of them.
 */
@Creatable
public class TargetConfigurator extends TitleAreaDialog
{
	/**
	 * Path relative to the bundle root; createUserAuthBar resolves it with FileLocator inside this
	 * class's OSGi bundle to load the eye image for the password field.
	 */
	private static final IPath	EYE_ICON_PATH	= new Path("src/main/resources/icons/_16/eye.png");
	private static final CdoLogger LOGGER		= new CdoLogger(TargetConfigurator.class.getSimpleName());

	/**
	 * Supplies the global proxy values that applyGlobalProxySettings copies into proxy-capable
	 * configs on every address update.
	 */
	@Inject
	ProxyHandler					proxyHandler;

	/**
	 * verifyUri casts this to Vfs2FileTree to reach its VFS manager, so the injected tree has to
	 * be that implementation.
	 */
	@Inject
	L2FileTree						fileTree;

	/**
	 * Localized texts for the labels, tooltips, titles and status lines of the dialog; read from
	 * configureShell onward.
	 */
	@Inject
	@Translation
	Messages						messages;

	/**
	 * Created in createDialogArea with the dialog area as owner, so images made through it are
	 * released when that area is disposed.
	 */
	private ResourceManager			resourceManager;
	/**
	 * Parent of the stacked option panes; it is relaid out whenever the top pane changes.
	 */
	private Composite				additionalOptionsBar;
	/**
	 * Only the topControl of this layout is visible; updateView sets it to the pane mapped to
	 * vfsConfig's class.
	 */
	private StackLayout				additionalOptionsStack;
	private Combo					uriScheme;
	private Text					uriText;
	private Button					useAuth;
	private Button					savePW;
	private Text					domainText;
	private Text					userText;
	private Text					passwordText;
	private Label					passwordEye;
	private Button					usePassiveModeFtp;
	private Button					userDirIsRootFtp;
	private Button					remoteVerificationFtp;
	private Spinner					connTimeoutSpinnerFtp;
	private Spinner					dataTimeoutSpinnerFtp;
	private Combo					controlEncodingComboFtp;
	private Button					usePassiveModeFtps;
	private Button					userDirIsRootFtps;
	private Button					remoteVerificationFtps;
	private Spinner					connTimeoutSpinnerFtps;
	private Spinner					dataTimeoutSpinnerFtps;
	private Combo					controlEncodingComboFtps;
	private Button					ftpsModeImplicit;
	private Button					ftpsModeExplicit;
	private Button					useCompressionSftp;
	private Button					userDirIsRootSftp;
	private Spinner					timeoutSpinnerSftp;
	private Combo					filenameEncodingComboSftp;
	private Text					knownHostsTextSftp;
	private Button					followRedirectHttp;
	private Button					preemptiveAuthHttp;
	private Spinner					connTimeoutSpinnerHttp;
	private Spinner					socketTimeoutSpinnerHttp;
	/**
	 * The config being edited. Listeners cast it to the type whose pane they belong to, and
	 * updateAndVerifyAddress may replace it with an instance of another class.
	 */
	private L2FileSystemConfig		vfsConfig;
	/**
	 * Keyed by exact config class; updateView looks up vfsConfig.getClass() here, so every config
	 * class that can reach the dialog needs its own entry, even where several classes share one
	 * pane.
	 */
	private Map<Class<? extends L2FileSystemConfig>, Composite> additionalOptionsPanes;

	public TargetConfigurator(Shell parentShell)
	{
		super(parentShell);
		// Adds SWT.RESIZE to the default dialog style bits so the window can be resized; the
		// starting size of 600 by 450 pixels comes from getInitialSize.
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	@Override
	protected void configureShell(Shell newShell)
	{
		super.configureShell(newShell);
		// Runs during create, after injection, so the injected messages are available here.
		newShell.setText(messages.targetConfigurationDialogTitle);
	}

	@Override
	protected Point getInitialSize()
	{
		return new Point(600, 450);
	}

	@Override
	public void create()
	{
		super.create();
		// The title stays empty until verifyUri writes a validity message into it.
		setTitle("");
		setMessage(messages.targetConfigurationGeneralDescription);
	}

	@Override
	protected Control createDialogArea(Composite parent)
	{
		// Must run before createUserAuthBar, which creates the eye image through this manager.
		resourceManager = new LocalResourceManager(JFaceResources.getResources(), parent);
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		container.setLayout(layout);
		// All three bars must exist before updateView, which writes into their widgets; updateView
		// also dereferences vfsConfig, so setVirtualFileSystemConfig has to be called before the
		// dialog is created.
		createAddressBar(container);
		createUserAuthBar(container);
		createAdditionalOptionsBar(container);
		updateView();

		return container;
	}

	private void createAddressBar(Composite container)
	{
		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
		// Four columns: italic label, scheme combo, growing address field and the select button.
		GridLayout layout = new GridLayout(4, false);
		layout.horizontalSpacing = 10;
		composite.setLayout(layout);

		Label uriLabel = new Label(composite, SWT.NONE);
		uriLabel.setFont(JFaceResources.getFontRegistry().getItalic(JFaceResources.DEFAULT_FONT));
		uriLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		uriLabel.setText(messages.targetConfigurationDialogTargetAddress);

		uriScheme = new Combo(composite, SWT.BORDER | SWT.READ_ONLY);
		uriScheme.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		// Scheme texts are listed in FileSystemConfigs enum order.
		String[] schemes = new String[FileSystemConfigs.values().length];

		for (int i = 0; i < FileSystemConfigs.values().length; i++)
		{
			schemes[i] = FileSystemConfigs.values()[i].getScheme();
		}

		uriScheme.setItems(schemes);
		// SFTP's scheme is preselected; updateView overwrites it when vfsConfig already holds an
		// address containing "://".
		uriScheme.setText(FileSystemConfigs.SFTP.getScheme());

		uriScheme.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// Prepends the chosen scheme text to whatever the address field holds, then lets
				// updateAndVerifyAddress rebuild the config from the combined text, which can
				// switch vfsConfig's class and the visible pane.
				uriText.setText(uriScheme.getText() + uriText.getText());
				updateAndVerifyAddress();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}
		});

		uriText = new Text(composite, SWT.BORDER);
		uriText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		uriText.addFocusListener(new FocusListener()
		{
			@Override
			public void focusLost(FocusEvent e)
			{
				// On leaving the field its full text becomes the config address and is verified.
				updateAndVerifyAddress();
			}

			@Override
			public void focusGained(FocusEvent e)
			{
				// While focused, the field holds the full address, whereas updateView shows it
				// without its scheme part; with no address yet, the field starts as the scheme
				// text alone.
				uriText.setText(vfsConfig.getAddress() == null ? uriScheme.getText() : vfsConfig.getAddress());
				// Selects everything after the first scheme-length characters, e.g. with a
				// 6-character scheme text and a 20-character address the range 6 to 20, so when
				// the address starts with the scheme text, typing replaces only the rest.
				uriText.setSelection(uriScheme.getText().length(), uriText.getText().length());
			}
		});

		Button selectButton = new Button(composite, SWT.PUSH);
		selectButton.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false));
		selectButton.setText(messages.targetConfigurationDialogSelectButton);

		selectButton.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				DirectoryDialog dd = new DirectoryDialog(getShell(), SWT.OPEN);
				dd.setText(messages.targetConfigurationDialogSelectButton);
				// DirectoryDialog.open returns null on cancel, in which case the field and the
				// config stay untouched.
				String selected = dd.open();

				if (selected != null)
				{
					// The chosen directory path replaces the field text as is and is handled like
					// typed text by updateAndVerifyAddress.
					uriText.setText(selected == null ? "" : selected);
					updateAndVerifyAddress();
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}
		});
	}

	private void updateAndVerifyAddress()
	{
		// Stored on the current config before the probe below, so the config passed to the
		// conversion already holds the new address.
		vfsConfig.setAddress(uriText.getText().trim());

		// createFrom with the address text yields a config of the class that text implies; only
		// its class is used here.
		L2FileSystemConfig probeConfig = FileSystemConfigFactory.createFrom(uriText.getText().trim());
		// Exact class comparison rather than instanceof, so a change from one subclass to another
		// also counts as a mismatch.
		if (probeConfig.getClass() != vfsConfig.getClass())
		{
			// After this line vfsConfig points to a new object, and that object is what
			// getVirtualFileSystemConfig returns from then on.
			vfsConfig = FileSystemConfigFactory.createFrom(probeConfig.getClass(), vfsConfig);
			// Brings the pane for the new class to the top and loads the new config's values into
			// the widgets before verification runs.
			updateView();
		}

		// Global proxy values overwrite the config's proxy fields on every address update,
		// replacing whatever the config held before.
		if (vfsConfig instanceof ProxyFileSystemConfig)
		{
			applyGlobalProxySettings();
		}

		// The second updateView after success shows the normalized address that verifyUri stored
		// on the config.
		if (verifyUri())
		{
			updateView();
		}
	}

	/**
	 * Copies host, port, auth domain, user, password and user agent from the handler's proxy data
	 * onto vfsConfig; the caller checks that vfsConfig is a ProxyFileSystemConfig before calling.
	 */
	private void applyGlobalProxySettings()
	{
		((ProxyFileSystemConfig) vfsConfig).setProxyHost(proxyHandler.getProxyData().getProxyHost());
		((ProxyFileSystemConfig) vfsConfig).setProxyPort(proxyHandler.getProxyData().getProxyPort());
		((ProxyFileSystemConfig) vfsConfig).setProxyDomain(proxyHandler.getProxyData().getAuthDomain());
		((ProxyFileSystemConfig) vfsConfig).setProxyUser(proxyHandler.getProxyData().getAuthUserName());
		((ProxyFileSystemConfig) vfsConfig).setProxyPassword(proxyHandler.getProxyData().getAuthPassword());
		((ProxyFileSystemConfig) vfsConfig).setUserAgent(proxyHandler.getProxyData().getUserAgent());

		// The proxy type is set only for FTP and SFTP configs: FTP takes the proxy's type as
		// returned, SFTP converts it through its own ProxyTypes.valueOf. Because of the else-if,
		// an FtpFileSystemConfig never reaches the SFTP branch.
		if (vfsConfig instanceof FtpFileSystemConfig)
		{
			((FtpFileSystemConfig) vfsConfig).setProxyType(proxyHandler.getProxyData().getProxy().type());
		}
		else if (vfsConfig instanceof SftpFileSystemConfig)
		{
			((SftpFileSystemConfig) vfsConfig).setProxyType(SftpFileSystemConfig.ProxyTypes.valueOf(proxyHandler.getProxyData().getProxy().type()));
		}
	}

	private void createUserAuthBar(Composite container)
	{
		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// Three equal columns: the first row holds the auth checkbox over two cells plus
		// save-password, the second the domain, user and password fields, the third their italic
		// labels beneath them.
		GridLayout layout = new GridLayout(3, true);
		layout.horizontalSpacing = 10;
		composite.setLayout(layout);

		useAuth = new Button(composite, SWT.CHECK);
		useAuth.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		useAuth.setSelection(false);
		useAuth.setText(messages.targetConfigurationDialogUseAuthLabel);

		useAuth.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// Enables or disables the credential widgets first and moves focus to the user
				// field.
				updateUseAuthSection();

				// Turning authentication off clears all stored credentials and also the
				// save-password flag. This applies only when the current config supports authentication.
				if (!useAuth.getSelection() && vfsConfig instanceof AuthFileSystemConfig)
				{
					((AuthFileSystemConfig) vfsConfig).setAuthDomain(null);
					((AuthFileSystemConfig) vfsConfig).setAuthUser(null);
					((AuthFileSystemConfig) vfsConfig).setAuthPassword(null);
					// The checkbox is cleared as well so that the widget matches
					// setSavePassword(false); the domain, user and password text widgets keep
					// their content.
					savePW.setSelection(false);
					((AuthFileSystemConfig) vfsConfig).setSavePassword(false);
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}
		});

		savePW = new Button(composite, SWT.CHECK);
		savePW.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		// Starts checked but disabled until authentication is turned on; updateView sets it from
		// the config.
		savePW.setSelection(true);
		savePW.setEnabled(false);
		savePW.setText(messages.targetConfigurationDialogSavePasswordLabel);

		savePW.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// Ignored for configs without authentication support, as in the other credential
				// listeners.
				if (vfsConfig instanceof AuthFileSystemConfig)
				{
					((AuthFileSystemConfig) vfsConfig).setSavePassword(savePW.getSelection());
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}
		});

		domainText = new Text(composite, SWT.BORDER | SWT.SINGLE);
		domainText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// Domain, user and password fields start disabled; updateUseAuthSection enables them
		// together with useAuth.
		domainText.setEnabled(false);

		domainText.addFocusListener(new FocusListener()
		{
			@Override
			public void focusGained(FocusEvent e)
			{}

			@Override
			public void focusLost(FocusEvent e)
			{
				// Blank or whitespace-only input is stored as null, any other input trimmed;
				// address resolution then runs again right away with the new credential.
				if (vfsConfig instanceof AuthFileSystemConfig)
				{
					((AuthFileSystemConfig) vfsConfig).setAuthDomain(domainText.getText().trim().isEmpty() ? null : domainText.getText().trim());
					if (verifyUri())
					{
						updateView();
					}
				}
			}
		});

		userText = new Text(composite, SWT.BORDER | SWT.SINGLE);
		userText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		userText.setEnabled(false);

		userText.addFocusListener(new FocusListener()
		{
			@Override
			public void focusGained(FocusEvent e)
			{}

			@Override
			public void focusLost(FocusEvent e)
			{
				// Same handling as the domain: trimmed, blank stored as null, then verified.
				if (vfsConfig instanceof AuthFileSystemConfig)
				{
					((AuthFileSystemConfig) vfsConfig).setAuthUser(userText.getText().trim().isEmpty() ? null : userText.getText().trim());
					if (verifyUri())
					{
						updateView();
					}
				}
			}
		});

		// Bordered composite with one-pixel margins and spacing, so the password field and eye
		// icon look like one bordered input.
		Composite passwordComposite = new Composite(composite, SWT.BORDER);
		passwordComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		GridLayout passwordLayout = new GridLayout(2, false);
		passwordLayout.marginWidth = 1;
		passwordLayout.marginHeight = 1;
		passwordLayout.horizontalSpacing = 1;
		passwordLayout.verticalSpacing = 1;
		passwordComposite.setLayout(passwordLayout);

		// SWT.PASSWORD masks the text; pressing the eye label below removes the mask while the
		// button is held.
		passwordText = new Text(passwordComposite, SWT.SINGLE | SWT.PASSWORD);
		passwordText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		passwordText.setEnabled(false);

		passwordText.addFocusListener(new FocusListener()
		{
			@Override
			public void focusGained(FocusEvent e)
			{}

			@Override
			public void focusLost(FocusEvent e)
			{
				// Passwords are trimmed too, so leading and trailing spaces never reach the
				// config; a blank password becomes null.
				if (vfsConfig instanceof AuthFileSystemConfig)
				{
					((AuthFileSystemConfig) vfsConfig).setAuthPassword(passwordText.getText().trim().isEmpty() ? null : passwordText.getText().trim());
					if (verifyUri())
					{
						updateView();
					}
				}
			}
		});

		passwordEye = new Label(passwordComposite, SWT.RIGHT);
		passwordEye.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		passwordEye.setToolTipText(messages.targetConfigurationDialogPasswordEyeTooltip);

		Bundle bundle = FrameworkUtil.getBundle(this.getClass());
		final URL eyeURL = FileLocator.find(bundle, EYE_ICON_PATH, null);
		final ImageDescriptor eyeDesc = ImageDescriptor.createFromURL(eyeURL);
		// Created through resourceManager, so the image is disposed together with the dialog area.
		passwordEye.setImage(resourceManager.create(eyeDesc));

		passwordEye.addMouseListener(new MouseListener()
		{
			// Holds the mask character between mouse press and release.
			char echoChar;

			@Override
			public void mouseUp(MouseEvent e)
			{
				passwordText.setEchoChar(echoChar);
			}

			@Override
			public void mouseDown(MouseEvent e)
			{
				// Press-and-hold reveal: the current echo character is saved, and '\0' turns
				// masking off until mouseUp puts the saved character back.
				echoChar = passwordText.getEchoChar();
				passwordText.setEchoChar('\0');
			}

			@Override
			public void mouseDoubleClick(MouseEvent e)
			{}
		});

		// These three labels fill the third grid row in creation order, landing under the domain,
		// user and password fields.
		Label domainLabel = new Label(composite, SWT.NONE);
		domainLabel.setFont(JFaceResources.getFontRegistry().getItalic(JFaceResources.DEFAULT_FONT));
		domainLabel.setText(messages.targetConfigurationDialogDomainLabel);

		Label userLabel = new Label(composite, SWT.NONE);
		userLabel.setFont(JFaceResources.getFontRegistry().getItalic(JFaceResources.DEFAULT_FONT));
		userLabel.setText(messages.targetConfigurationDialogUserIDLabel);

		Label passwordLabel = new Label(composite, SWT.NONE);
		passwordLabel.setFont(JFaceResources.getFontRegistry().getItalic(JFaceResources.DEFAULT_FONT));
		passwordLabel.setText(messages.targetConfigurationDialogPasswordLabel);
	}

	private void updateUseAuthSection()
	{
		// All five credential widgets follow the checkbox state.
		domainText.setEnabled(useAuth.getSelection());
		userText.setEnabled(useAuth.getSelection());
		passwordText.setEnabled(useAuth.getSelection());
		passwordEye.setEnabled(useAuth.getSelection());
		savePW.setEnabled(useAuth.getSelection());
		// Called from the checkbox listener and from updateView; moving keyboard focus to the user
		// field can fire focusLost on whichever field held focus before.
		userText.forceFocus();
	}

	private void createAdditionalOptionsBar(Composite container)
	{
		additionalOptionsBar = new Composite(container, SWT.NONE);
		additionalOptionsBar.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// Each pane is built once here and kept, so switching protocols only changes which pane is
		// on top.
		additionalOptionsStack = new StackLayout();
		additionalOptionsBar.setLayout(additionalOptionsStack);
		additionalOptionsPanes = new HashMap<>();

		// The local config gets a pane without widgets.
		additionalOptionsPanes.put(LocalFileSystemConfig.class, createEmptyOptionsPane(additionalOptionsBar));
		additionalOptionsPanes.put(FtpFileSystemConfig.class, createFtpConfigOptionsPane(additionalOptionsBar));
		additionalOptionsPanes.put(FtpsFileSystemConfig.class, createFtpsConfigOptionsPane(additionalOptionsBar));
		additionalOptionsPanes.put(SftpFileSystemConfig.class, createSftpConfigOptionsPane(additionalOptionsBar));

		// HTTP, HTTPS and WebDAV share one pane, as the HTTP option widgets are held in single fields
		Composite httpOptionsPane = createHttpConfigOptionsPane(additionalOptionsBar);
		additionalOptionsPanes.put(HttpFileSystemConfig.class, httpOptionsPane);
		additionalOptionsPanes.put(HttpsFileSystemConfig.class, httpOptionsPane);
		additionalOptionsPanes.put(WebdavFileSystemConfig.class, httpOptionsPane);

		// The local pane is shown first; updateView switches to the pane of vfsConfig's class.
		additionalOptionsStack.topControl = additionalOptionsPanes.get(LocalFileSystemConfig.class);
		additionalOptionsBar.layout();
	}

	private Composite createEmptyOptionsPane(Composite container)
	{
		Composite composite = new Composite(container, SWT.NONE);
		return composite;
	}

	/**
	 * Builds the FTP pane in three columns: a checkbox, then a label and its value control on each
	 * row. Checkboxes store their value and re-verify; the spinners and the encoding combo only
	 * store.
	 */
	private Composite createFtpConfigOptionsPane(Composite container)
	{
		Composite composite = new Composite(container, SWT.NONE);
		GridLayout layout = new GridLayout(3, false);
		layout.horizontalSpacing = 10;
		composite.setLayout(layout);

		usePassiveModeFtp = new Button(composite, SWT.CHECK);
		usePassiveModeFtp.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		usePassiveModeFtp.setText(messages.targetConfigurationDialogPassiveModeLabel);
		usePassiveModeFtp.setSelection(true);
		usePassiveModeFtp.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				((FtpFileSystemConfig) vfsConfig).setPassiveMode(usePassiveModeFtp.getSelection());

				// Re-verification can change the title and OK state, and on success refreshes all
				// widgets from the config.
				if (verifyUri())
				{
					updateView();
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}
		});

		Label connTimeoutLabel = new Label(composite, SWT.WRAP);
		connTimeoutLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		connTimeoutLabel.setText(messages.targetConfigurationDialogConnectionTimeoutLabel);

		connTimeoutSpinnerFtp = new Spinner(composite, SWT.NONE);
		// Seconds from the spinner's default minimum of 0 up to 3600, step 15, page 60, starting
		// at 60.
		connTimeoutSpinnerFtp.setPageIncrement(60);
		connTimeoutSpinnerFtp.setMaximum(3600);
		connTimeoutSpinnerFtp.setSelection(60);
		connTimeoutSpinnerFtp.setIncrement(15);
		connTimeoutSpinnerFtp.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		// The config takes milliseconds: a spinner value of 90 becomes 90000; the maximum 3600
		// gives 3600000, well within int range.
		connTimeoutSpinnerFtp.addModifyListener(event -> ((FtpFileSystemConfig) vfsConfig).setConnectionTimeout(connTimeoutSpinnerFtp.getSelection() * 1000));

		userDirIsRootFtp = new Button(composite, SWT.CHECK);
		userDirIsRootFtp.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		userDirIsRootFtp.setText(messages.targetConfigurationDialogUserDirAsRootLabel);
		userDirIsRootFtp.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				((FtpFileSystemConfig) vfsConfig).setUserDirIsRoot(userDirIsRootFtp.getSelection());

				if (verifyUri())
				{
					updateView();
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}
		});

		Label dataTimeoutLabel = new Label(composite, SWT.WRAP);
		dataTimeoutLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		dataTimeoutLabel.setText(messages.targetConfigurationDialogDataTimeoutLabel);

		// No initial selection is set, so this spinner shows its minimum until updateView loads
		// the config value; step 60, page 600.
		dataTimeoutSpinnerFtp = new Spinner(composite, SWT.NONE);
		dataTimeoutSpinnerFtp.setPageIncrement(600);
		dataTimeoutSpinnerFtp.setMaximum(3600);
		dataTimeoutSpinnerFtp.setIncrement(60);
		dataTimeoutSpinnerFtp.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		// Same seconds-to-milliseconds conversion as the connection timeout.
		dataTimeoutSpinnerFtp.addModifyListener(event -> ((FtpFileSystemConfig) vfsConfig).setDataTimeout(dataTimeoutSpinnerFtp.getSelection() * 1000));

		remoteVerificationFtp = new Button(composite, SWT.CHECK);
		remoteVerificationFtp.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		remoteVerificationFtp.setText(messages.targetConfigurationDialogRemoteVerificationLabel);
		remoteVerificationFtp.setSelection(true);
		remoteVerificationFtp.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				((FtpFileSystemConfig) vfsConfig).setRemoteVerification(remoteVerificationFtp.getSelection());

				if (verifyUri())
				{
					updateView();
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}
		});

		Label controlEncodingLabel = new Label(composite, SWT.WRAP);
		controlEncodingLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		controlEncodingLabel.setText(messages.targetConfigurationDialogControlEncodingLabel);

		controlEncodingComboFtp = new Combo(composite, SWT.READ_ONLY | SWT.DROP_DOWN);
		controlEncodingComboFtp.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		// Items are built from asString in enum order, and the enum array is stored as widget
		// data, so selection index i maps back to values()[i].
		String[] availableEncodings = new String[FtpFileSystemConfig.ControlEncodings.values().length];

		for (int i = 0; i < FtpFileSystemConfig.ControlEncodings.values().length; i++)
		{
			availableEncodings[i] = FtpFileSystemConfig.ControlEncodings.values()[i].asString;
		}

		controlEncodingComboFtp.setItems(availableEncodings);
		controlEncodingComboFtp.setData(FtpFileSystemConfig.ControlEncodings.values());
		// The first encoding is shown by default.
		controlEncodingComboFtp.setText(controlEncodingComboFtp.getItem(0));

		// The selected index picks the enum from the stored array; the value is stored without
		// re-verification.
		controlEncodingComboFtp.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				((FtpFileSystemConfig) vfsConfig).setControlEncoding(((FtpFileSystemConfig.ControlEncodings[]) controlEncodingComboFtp.getData())[controlEncodingComboFtp.getSelectionIndex()]);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}
		});

		return composite;
	}

	/**
	 * Builds the FTPS pane with its own widget set mirroring the FTP pane, plus an
	 * explicit/implicit radio pair. Its shared-option listeners cast vfsConfig to
	 * FtpFileSystemConfig, and only the mode listener casts to FtpsFileSystemConfig.
	 */
	private Composite createFtpsConfigOptionsPane(Composite container)
	{
		Composite composite = new Composite(container, SWT.NONE);
		GridLayout layout = new GridLayout(3, false);
		layout.horizontalSpacing = 10;
		composite.setLayout(layout);

		usePassiveModeFtps = new Button(composite, SWT.CHECK);
		usePassiveModeFtps.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		usePassiveModeFtps.setText(messages.targetConfigurationDialogPassiveModeLabel);
		usePassiveModeFtps.setSelection(true);
		usePassiveModeFtps.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				((FtpFileSystemConfig) vfsConfig).setPassiveMode(usePassiveModeFtps.getSelection());

				if (verifyUri())
				{
					updateView();
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}
		});

		Label connTimeoutLabel = new Label(composite, SWT.WRAP);
		connTimeoutLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		connTimeoutLabel.setText(messages.targetConfigurationDialogConnectionTimeoutLabel);

		connTimeoutSpinnerFtps = new Spinner(composite, SWT.NONE);
		connTimeoutSpinnerFtps.setPageIncrement(60);
		connTimeoutSpinnerFtps.setMaximum(3600);
		connTimeoutSpinnerFtps.setSelection(60);
		connTimeoutSpinnerFtps.setIncrement(15);
		connTimeoutSpinnerFtps.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		// Same seconds-to-milliseconds conversion as in the FTP pane, e.g. 60 becomes 60000.
		connTimeoutSpinnerFtps.addModifyListener(event -> ((FtpFileSystemConfig) vfsConfig).setConnectionTimeout(connTimeoutSpinnerFtps.getSelection() * 1000));

		userDirIsRootFtps = new Button(composite, SWT.CHECK);
		userDirIsRootFtps.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		userDirIsRootFtps.setText(messages.targetConfigurationDialogUserDirAsRootLabel);
		userDirIsRootFtps.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				((FtpFileSystemConfig) vfsConfig).setUserDirIsRoot(userDirIsRootFtps.getSelection());

				if (verifyUri())
				{
					updateView();
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}
		});

		Label dataTimeoutLabel = new Label(composite, SWT.WRAP);
		dataTimeoutLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		dataTimeoutLabel.setText(messages.targetConfigurationDialogDataTimeoutLabel);

		dataTimeoutSpinnerFtps = new Spinner(composite, SWT.NONE);
		dataTimeoutSpinnerFtps.setPageIncrement(600);
		dataTimeoutSpinnerFtps.setMaximum(3600);
		dataTimeoutSpinnerFtps.setIncrement(60);
		dataTimeoutSpinnerFtps.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		dataTimeoutSpinnerFtps.addModifyListener(event -> ((FtpFileSystemConfig) vfsConfig).setDataTimeout(dataTimeoutSpinnerFtps.getSelection() * 1000));

		remoteVerificationFtps = new Button(composite, SWT.CHECK);
		remoteVerificationFtps.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		remoteVerificationFtps.setText(messages.targetConfigurationDialogRemoteVerificationLabel);
		remoteVerificationFtps.setSelection(true);
		remoteVerificationFtps.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				((FtpFileSystemConfig) vfsConfig).setRemoteVerification(remoteVerificationFtps.getSelection());

				if (verifyUri())
				{
					updateView();
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}
		});

		Label controlEncodingLabel = new Label(composite, SWT.WRAP);
		controlEncodingLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		controlEncodingLabel.setText(messages.targetConfigurationDialogControlEncodingLabel);

		controlEncodingComboFtps = new Combo(composite, SWT.READ_ONLY | SWT.DROP_DOWN);
		controlEncodingComboFtps.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		String[] availableEncodings = new String[FtpFileSystemConfig.ControlEncodings.values().length];

		for (int i = 0; i < FtpFileSystemConfig.ControlEncodings.values().length; i++)
		{
			availableEncodings[i] = FtpFileSystemConfig.ControlEncodings.values()[i].asString;
		}

		controlEncodingComboFtps.setItems(availableEncodings);
		// Same index-to-enum mapping as the FTP encoding combo.
		controlEncodingComboFtps.setData(FtpFileSystemConfig.ControlEncodings.values());
		controlEncodingComboFtps.setText(controlEncodingComboFtps.getItem(0));

		controlEncodingComboFtps.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				((FtpFileSystemConfig) vfsConfig).setControlEncoding(((FtpFileSystemConfig.ControlEncodings[]) controlEncodingComboFtps.getData())[controlEncodingComboFtps.getSelectionIndex()]);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}
		});

		// One listener serves both radio buttons: it tells them apart by e.widget, sets the other
		// button to the opposite of the source's state and stores the mode the source names. SWT
		// sends selection events to a radio button both when it becomes selected and when it is
		// deselected, so one click can run this twice.
		SelectionListener ftpsRadioListener = new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				Button selectedButton = (Button) e.widget;

				if (selectedButton == ftpsModeExplicit)
				{
					ftpsModeImplicit.setSelection(!selectedButton.getSelection());
					((FtpsFileSystemConfig) vfsConfig).setFtpsMode(FtpsMode.EXPLICIT);
				}
				else
				{
					ftpsModeExplicit.setSelection(!selectedButton.getSelection());
					((FtpsFileSystemConfig) vfsConfig).setFtpsMode(FtpsMode.IMPLICIT);
				}

				if (verifyUri())
				{
					updateView();
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}
		};

		ftpsModeExplicit = new Button(composite, SWT.RADIO);
		ftpsModeExplicit.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		ftpsModeExplicit.setText(messages.targetConfigurationDialogExplicitFtpsLabel);
		// Explicit starts selected; updateView overrides this from the config's mode.
		ftpsModeExplicit.setSelection(true);
		ftpsModeExplicit.addSelectionListener(ftpsRadioListener);

		ftpsModeImplicit = new Button(composite, SWT.RADIO);
		// Implicit spans two cells to complete the three-column row.
		ftpsModeImplicit.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
		ftpsModeImplicit.setText(messages.targetConfigurationDialogImplicitFtpsLabel);
		ftpsModeImplicit.setSelection(false);
		ftpsModeImplicit.addSelectionListener(ftpsRadioListener);

		return composite;
	}

	/**
	 * Builds the SFTP pane: compression and user-dir checkboxes, a general timeout spinner, a
	 * filename-encoding combo and a known-hosts path field on its own full-width row.
	 */
	private Composite createSftpConfigOptionsPane(Composite container)
	{
		Composite composite = new Composite(container, SWT.NONE);
		GridLayout layout = new GridLayout(3, false);
		layout.horizontalSpacing = 10;
		composite.setLayout(layout);

		useCompressionSftp = new Button(composite, SWT.CHECK);
		useCompressionSftp.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		useCompressionSftp.setText(messages.targetConfigurationDialogUseCompressionLabel);
		useCompressionSftp.setSelection(true);
		useCompressionSftp.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				((SftpFileSystemConfig) vfsConfig).setCompression(useCompressionSftp.getSelection());

				if (verifyUri())
				{
					updateView();
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}
		});

		Label timeoutLabel = new Label(composite, SWT.WRAP);
		timeoutLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		timeoutLabel.setText(messages.targetConfigurationDialogGeneralTimeoutLabel);

		timeoutSpinnerSftp = new Spinner(composite, SWT.NONE);
		timeoutSpinnerSftp.setPageIncrement(60);
		timeoutSpinnerSftp.setMaximum(3600);
		timeoutSpinnerSftp.setSelection(60);
		timeoutSpinnerSftp.setIncrement(15);
		timeoutSpinnerSftp.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		// Seconds in the spinner, milliseconds in the config, e.g. 60 becomes 60000.
		timeoutSpinnerSftp.addModifyListener(event -> ((SftpFileSystemConfig) vfsConfig).setTimeout(timeoutSpinnerSftp.getSelection() * 1000));

		userDirIsRootSftp = new Button(composite, SWT.CHECK);
		userDirIsRootSftp.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		userDirIsRootSftp.setText(messages.targetConfigurationDialogUserDirAsRootLabel);
		userDirIsRootSftp.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				((SftpFileSystemConfig) vfsConfig).setUserDirIsRoot(userDirIsRootSftp.getSelection());

				if (verifyUri())
				{
					updateView();
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}
		});

		Label filenameEncodingLabel = new Label(composite, SWT.WRAP);
		filenameEncodingLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		filenameEncodingLabel.setText(messages.targetConfigurationDialogFilenameEncodingLabel);

		filenameEncodingComboSftp = new Combo(composite, SWT.READ_ONLY | SWT.DROP_DOWN);
		filenameEncodingComboSftp.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		String[] availableEncodings = new String[SftpFileSystemConfig.FilenameEncodings.values().length];

		for (int i = 0; i < SftpFileSystemConfig.FilenameEncodings.values().length; i++)
		{
			availableEncodings[i] = SftpFileSystemConfig.FilenameEncodings.values()[i].asString;
		}

		filenameEncodingComboSftp.setItems(availableEncodings);
		// Same index-to-enum mapping as the FTP encoding combo.
		filenameEncodingComboSftp.setData(SftpFileSystemConfig.FilenameEncodings.values());
		filenameEncodingComboSftp.setText(filenameEncodingComboSftp.getItem(0));

		filenameEncodingComboSftp.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				((SftpFileSystemConfig) vfsConfig).setFilenameEncoding(((SftpFileSystemConfig.FilenameEncodings[]) filenameEncodingComboSftp.getData())[filenameEncodingComboSftp.getSelectionIndex()]);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}
		});

		Composite knownHostsComposite = new Composite(composite, SWT.NONE);
		// Spans all three columns of the pane grid.
		knownHostsComposite.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false, 3, 1));
		GridLayout knownHostsLayout = new GridLayout(2, false);
		knownHostsLayout.horizontalSpacing = 10;
		knownHostsLayout.marginWidth = 0;
		knownHostsComposite.setLayout(knownHostsLayout);

		Label knownHostsLabel = new Label(knownHostsComposite, SWT.NONE);
		knownHostsLabel.setFont(JFaceResources.getFontRegistry().getItalic(JFaceResources.DEFAULT_FONT));
		knownHostsLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		knownHostsLabel.setText(messages.targetConfigurationDialogKnownHostsLabel);

		knownHostsTextSftp = new Text(knownHostsComposite, SWT.BORDER);
		knownHostsTextSftp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		knownHostsTextSftp.addFocusListener(new FocusListener()
		{
			@Override
			public void focusGained(FocusEvent e)
			{}

			@Override
			public void focusLost(FocusEvent e)
			{
				// Only a non-empty path that exists is stored, and only that case re-verifies;
				// blank input or a missing path resets the config's known-hosts file to null.
				String knownHostsFileString = knownHostsTextSftp.getText().trim();
				if (!knownHostsFileString.isEmpty())
				{
					java.nio.file.Path knownHostsPath = Paths.get(knownHostsFileString);
					if (Files.exists(knownHostsPath))
					{
						((SftpFileSystemConfig) vfsConfig).setKnownHostsFile(knownHostsPath);
						if (verifyUri())
						{
							updateView();
						}
					}
					else
					{
						((SftpFileSystemConfig) vfsConfig).setKnownHostsFile(null);
					}
				}
				else
				{
					((SftpFileSystemConfig) vfsConfig).setKnownHostsFile(null);
				}
			}
		});

		return composite;
	}

	/**
	 * Builds the pane shared by HTTP, HTTPS and WebDAV; its listeners cast vfsConfig to
	 * HttpFileSystemConfig.
	 */
	private Composite createHttpConfigOptionsPane(Composite container)
	{
		Composite composite = new Composite(container, SWT.NONE);
		GridLayout layout = new GridLayout(3, false);
		layout.horizontalSpacing = 10;
		composite.setLayout(layout);

		followRedirectHttp = new Button(composite, SWT.CHECK);
		followRedirectHttp.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		followRedirectHttp.setText(messages.targetConfigurationDialogFollowRedirectsLabel);
		followRedirectHttp.setSelection(true);
		followRedirectHttp.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				((HttpFileSystemConfig) vfsConfig).setFollowRedirect(followRedirectHttp.getSelection());

				if (verifyUri())
				{
					updateView();
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}
		});

		Label connTimeoutLabel = new Label(composite, SWT.WRAP);
		connTimeoutLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		connTimeoutLabel.setText(messages.targetConfigurationDialogConnectionTimeoutLabel);

		connTimeoutSpinnerHttp = new Spinner(composite, SWT.NONE);
		connTimeoutSpinnerHttp.setPageIncrement(60);
		connTimeoutSpinnerHttp.setMaximum(3600);
		connTimeoutSpinnerHttp.setSelection(60);
		connTimeoutSpinnerHttp.setIncrement(15);
		connTimeoutSpinnerHttp.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		// Seconds to milliseconds, e.g. 60 becomes 60000.
		connTimeoutSpinnerHttp.addModifyListener(event -> ((HttpFileSystemConfig) vfsConfig).setConnectionTimeout(connTimeoutSpinnerHttp.getSelection() * 1000));

		preemptiveAuthHttp = new Button(composite, SWT.CHECK);
		preemptiveAuthHttp.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		preemptiveAuthHttp.setText(messages.targetConfigurationDialogPreAuthLabel);
		preemptiveAuthHttp.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				((HttpFileSystemConfig) vfsConfig).setPreemptiveAuth(preemptiveAuthHttp.getSelection());

				if (verifyUri())
				{
					updateView();
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}
		});

		Label socketTimeoutLabel = new Label(composite, SWT.WRAP);
		socketTimeoutLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		socketTimeoutLabel.setText(messages.targetConfigurationDialogSocketTimeoutLabel);

		socketTimeoutSpinnerHttp = new Spinner(composite, SWT.NONE);
		socketTimeoutSpinnerHttp.setPageIncrement(600);
		socketTimeoutSpinnerHttp.setMaximum(3600);
		socketTimeoutSpinnerHttp.setIncrement(60);
		socketTimeoutSpinnerHttp.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		// Same conversion; this spinner starts at its minimum until updateView loads a value.
		socketTimeoutSpinnerHttp.addModifyListener(event -> ((HttpFileSystemConfig) vfsConfig).setSocketTimeout(socketTimeoutSpinnerHttp.getSelection() * 1000));

		return composite;
	}

	/**
	 * Verifies the syntactical correctness of the URI.<br />
	 * Syntactical correctness is at this point also declared by the ability to resolve the URI against an appropriate VFS file subspace.
	 * @return {@code true} if the URI is okay. {@code false} otherwise.
	 */
	private boolean verifyUri()
	{
		String	message	= messages.targetConfigurationDialogNoValidAddressMessage;
		// Stays false unless one of the type cases below accepts the resolved object.
		boolean	fileOk	= false;

		try
		{
			// Resolves with the file tree's VFS manager and the options the config builds; the
			// casts require a Vfs2FileTree and an AbstractFileSystemConfig. A resolve failure
			// jumps to the outer catch.
			FileObject fileObject = ((Vfs2FileTree) fileTree).getManager().resolveFile(vfsConfig.getAddress(), ((AbstractFileSystemConfig) vfsConfig).getOptions());

			try
			{
				switch (fileObject.getType())
				{
					// Folders pass directly.
					case FOLDER: fileOk = true; break;
					case FILE:
					case FILE_OR_FOLDER:
						// A file passes only if the manager can layer a file system on it, such as
						// an archive; the original object is closed and replaced by that file
						// system's root, so the address stored below names the layered root.
						if (((Vfs2FileTree) fileTree).getManager().canCreateFileSystem(fileObject))
						{
							fileObject.close();
							fileObject = ((Vfs2FileTree) fileTree).getManager().createFileSystem(fileObject);
							fileOk = true;
						}
						else
						{
							fileOk = false;
						}
						break;
					// An object of imaginary type still passes when getContent returns an object.
					case IMAGINARY: fileOk = fileObject.getContent() != null; break;
					default: fileOk = false;
				}
			}
			catch (FileSystemException e)
			{
				// If getType itself fails, the content check decides.
				fileOk = fileObject.getContent() != null;
			}

			if (fileOk)
			{
				// The address is rewritten to the full path name of the resolved object, so
				// updateView shows this normalized form.
				vfsConfig.setAddress(Vfs2TreeNodeFile.getFullPathName(fileObject.getName(), true));
				setTitle(messages.targetConfigurationDialogValidAddressMessage + " \"" + vfsConfig.getScheme() + "\".");
				setMessage("");
				// OK is enabled only on this path; every failure below disables it.
				getButton(Dialog.OK).setEnabled(true);
				fileObject.close();
				return true;
			}

			fileObject.close();
		}
		catch (FileSystemException e)
		{
			// Extended with the cause's localized message when a cause exists, otherwise the
			// exception's own; the same throwable is logged as a warning.
			message = message + " " + messages.targetConfigurationDialogErrorMessage + " " + (e.getCause() != null ? e.getCause().getLocalizedMessage() : e.getLocalizedMessage());
			LOGGER.warn(message, e.getCause() != null ? e.getCause() : e);
		}

		// For scheme texts containing "http", a WebDAV hint shown as information replaces the
		// warning, as long as the message is non-empty.
		if (vfsConfig.getScheme().contains("http") && !message.isEmpty())
		{
			setTitle("");
			setMessage(messages.targetConfigurationDialogWebDAVHint, IMessageProvider.INFORMATION);
		}
		else
		{
			setTitle("");
			setMessage(message, IMessageProvider.WARNING);
		}

		// Skips the button once the shell is disposed, which can happen when a focus-lost listener
		// runs as the dialog closes.
		if (!getShell().isDisposed())
		{
			getButton(Dialog.OK).setEnabled(false);
		}

		return false;
	}

	private void updateView()
	{
		if (this.vfsConfig.getAddress() != null)
		{
			int pos = vfsConfig.getAddress().indexOf("://");

			// pos > 0 excludes both an address without "://" and one starting with it.
			if (pos > 0)
			{
				String scheme = FileSystemConfigs.from(vfsConfig.getAddress()).getScheme();

				uriScheme.setText(scheme);
				uriText.setText(vfsConfig.getAddress().substring(pos + 3));
			}
			else
			{
				// An address without a usable "://", such as a plain directory path, is shown
				// whole and the combo keeps its current scheme.
				uriText.setText(vfsConfig.getAddress());
			}
		}
		else
		{
			uriText.setText("");
		}

		// All text is selected, so typing right after a refresh replaces it.
		uriText.setSelection(0, uriText.getText().length());

		if (this.vfsConfig instanceof AuthFileSystemConfig)
		{
			AuthFileSystemConfig afsc = (AuthFileSystemConfig) this.vfsConfig;

			// Only ever checks useAuth here; a config without a user leaves the checkbox as it
			// was.
			if (afsc.getAuthUser() != null && !afsc.getAuthUser().isEmpty())
			{
				useAuth.setSelection(true);
				updateUseAuthSection();
			}

			// Null credential values show as empty fields.
			domainText.setText(afsc.getAuthDomain() == null ? "" : afsc.getAuthDomain());
			userText.setText(afsc.getAuthUser() == null ? "" : afsc.getAuthUser());
			savePW.setSelection(afsc.getSavePassword());
			passwordText.setText(afsc.getAuthPassword() == null ? "" : afsc.getAuthPassword());
		}

		if (this.vfsConfig instanceof FtpFileSystemConfig)
		{
			FtpFileSystemConfig ffsc = (FtpFileSystemConfig) this.vfsConfig;

			// FTP values go into both the FTP and the FTPS widget sets. Timeouts are divided with
			// integer division, so 90500 ms shows as 90 seconds; a null encoding shows ASCII.
			usePassiveModeFtp.setSelection(ffsc.getPassiveMode());
			userDirIsRootFtp.setSelection(ffsc.getUserDirIsRoot());
			remoteVerificationFtp.setSelection(ffsc.getRemoteVerification());
			connTimeoutSpinnerFtp.setSelection(ffsc.getConnectionTimeout() / 1000);
			dataTimeoutSpinnerFtp.setSelection(ffsc.getDataTimeout() / 1000);
			controlEncodingComboFtp.setText(ffsc.getControlEncoding() == null ? FtpFileSystemConfig.ControlEncodings.ASCII.asString : ffsc.getControlEncoding().asString);

			usePassiveModeFtps.setSelection(ffsc.getPassiveMode());
			userDirIsRootFtps.setSelection(ffsc.getUserDirIsRoot());
			remoteVerificationFtps.setSelection(ffsc.getRemoteVerification());
			connTimeoutSpinnerFtps.setSelection(ffsc.getConnectionTimeout() / 1000);
			dataTimeoutSpinnerFtps.setSelection(ffsc.getDataTimeout() / 1000);
			controlEncodingComboFtps.setText(ffsc.getControlEncoding() == null ? FtpFileSystemConfig.ControlEncodings.ASCII.asString : ffsc.getControlEncoding().asString);
		}

		if (this.vfsConfig instanceof FtpsFileSystemConfig)
		{
			// Any mode other than IMPLICIT, EXPLICIT included, selects the explicit button.
			switch (((FtpsFileSystemConfig) this.vfsConfig).getFtpsMode())
			{
				case IMPLICIT:
					ftpsModeExplicit.setSelection(false);
					ftpsModeImplicit.setSelection(true);
					break;
				case EXPLICIT:
				default:
					ftpsModeExplicit.setSelection(true);
					ftpsModeImplicit.setSelection(false);
			}
		}

		if (this.vfsConfig instanceof SftpFileSystemConfig)
		{
			SftpFileSystemConfig sffsc = (SftpFileSystemConfig) this.vfsConfig;

			useCompressionSftp.setSelection(sffsc.getCompression());
			userDirIsRootSftp.setSelection(sffsc.getUserDirIsRoot());
			// Milliseconds to seconds with integer division, as for FTP.
			timeoutSpinnerSftp.setSelection(sffsc.getTimeout() / 1000);
			filenameEncodingComboSftp.setText(sffsc.getFilenameEncoding() == null ? FtpFileSystemConfig.ControlEncodings.UTF8.asString : sffsc.getFilenameEncoding().asString);
			// The known-hosts path is shown as an absolute path string; null shows as empty.
			knownHostsTextSftp.setText(sffsc.getKnownHostsFile() == null ? "" : sffsc.getKnownHostsFile().toAbsolutePath().toString());
		}

		if (this.vfsConfig instanceof HttpFileSystemConfig)
		{
			HttpFileSystemConfig hfsc = (HttpFileSystemConfig) this.vfsConfig;

			followRedirectHttp.setSelection(hfsc.isFollowRedirect());
			preemptiveAuthHttp.setSelection(hfsc.isPreemptiveAuth());
			// Both HTTP timeouts are converted from milliseconds to seconds.
			connTimeoutSpinnerHttp.setSelection(hfsc.getConnectionTimeout() / 1000);
			socketTimeoutSpinnerHttp.setSelection(hfsc.getSocketTimeout() / 1000);
		}

		// Finds the config class whose pane is on top. get() assumes topControl is always one of
		// the mapped panes, which holds from createAdditionalOptionsBar onward. Because HTTP, HTTPS
		// and WebDAV share one pane, the first match may name any of them.
		Map.Entry<Class<? extends L2FileSystemConfig>, Composite> activeConfig = additionalOptionsPanes.entrySet().stream().filter(e -> e.getValue().equals(additionalOptionsStack.topControl)).findFirst().get();

		// With a shared pane, the key found above can differ from vfsConfig's class while the
		// right pane is already on top; the lookup then returns that same pane and only a relayout
		// happens.
		if (!activeConfig.getKey().equals(vfsConfig.getClass()))
		{
			additionalOptionsStack.topControl = additionalOptionsPanes.get(vfsConfig.getClass());
			additionalOptionsBar.layout();
		}
	}

	/**
	 * @return the vfsConfig
	 */
	public L2FileSystemConfig getVirtualFileSystemConfig()
	{
		// Can be a different object from the one passed to setVirtualFileSystemConfig, since
		// updateAndVerifyAddress replaces it when the address implies another config class.
		return vfsConfig;
	}

	/**
	 * @param vfsConfig the vfsConfig to set
	 */
	public void setVirtualFileSystemConfig(L2FileSystemConfig vfsConfig)
	{
		// Must be called before the dialog is created, because updateView in createDialogArea and
		// the focus listeners dereference vfsConfig without a null check.
		this.vfsConfig = vfsConfig;
	}
}
