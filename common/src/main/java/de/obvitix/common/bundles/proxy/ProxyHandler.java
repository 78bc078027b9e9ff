/*
 * Loads, applies and stores the program's proxy settings, which are held in one ProxyData
 * instance. load() reads the plain values from a preferences node and the password from the secure
 * storage, under an encoded form of that node's path. It then calls activate(), which turns the
 * settings into JVM-wide state: the proxy system properties, the default Authenticator, the
 * default SSL context and the http.agent property. persist() writes the same keys back, and when a
 * silent setup is requested it first merges in the proxy command line arguments. In production the
 * node comes from the configuration scope; the package-private constructor lets a caller pass it
 * in.
 */
package de.obvitix.common.bundles.proxy;

import java.io.IOException;
import java.io.InputStream;
import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.eclipse.core.runtime.preferences.ConfigurationScope;
import org.eclipse.e4.core.di.annotations.Creatable;
import org.eclipse.equinox.security.storage.EncodingUtils;
import org.eclipse.equinox.security.storage.ISecurePreferences;
import org.eclipse.equinox.security.storage.SecurePreferencesFactory;
import org.eclipse.equinox.security.storage.StorageException;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

import de.obvitix.common.bundles.cmd.CmdArgument;
import de.obvitix.common.bundles.cmd.CmdParmsProvider;
import de.obvitix.common.bundles.cmd.CommandLine;
import de.obvitix.common.bundles.messages.CdoLogger;
import jakarta.inject.Inject;
import jakarta.inject.Singleton;

/**
 * Keeps the program's proxy settings ({@link ProxyData}): loads them from the global (configuration
 * scope) preferences, the password from the secure storage, at start and applies them to the JVM
 * ({@link #activate()}: proxy system properties, proxy authentication, trusted PEM certificate, user
 * agent), stores them
 * ({@link #persist()}). A silent setup ({@code --silent}) stores the settings given with the proxy
 * command line arguments ({@link #commandLineArguments()}).
 */
@Creatable
@Singleton
public class ProxyHandler implements CmdParmsProvider {

	private static final CdoLogger LOGGER = new CdoLogger("System");

	/**
	 * Argument names offered by commandLineArguments() and read back in takeCommandLine().
	 */
	static final String ARG_SYSTEM_PROXY = "-proxySystem";
	static final String ARG_HOST = "-proxyHost";
	static final String ARG_PORT = "-proxyPort";
	static final String ARG_PAC_FILE = "-proxyPacFile";
	static final String ARG_PEM_FILE = "-proxyPemFile";
	static final String ARG_DOMAIN = "-proxyDomain";
	static final String ARG_USER = "-proxyUser";
	static final String ARG_PASSWORD = "-proxyPassword";
	static final String ARG_USER_AGENT = "-proxyUserAgent";

	/** The address the system proxy is looked up for. */
	private static final URI PROBE_URI = URI.create("https://www.example.com/");

	/**
	 * activate() clears these four properties before setting them, so a proxy from an earlier call
	 * does not survive when the new settings yield no proxy.
	 */
	private static final String[] PROXY_PROPERTIES = { "http.proxyHost", "http.proxyPort", "https.proxyHost",
			"https.proxyPort" };

	private final CommandLine commandLine;
	private final Preferences preferences;
	/**
	 * Never null: setProxyData replaces null with an empty ProxyData, and load replaces the field
	 * with a freshly read instance.
	 */
	private ProxyData proxyData = new ProxyData();

	@Inject
	public ProxyHandler(CommandLine commandLine) {
		// The node is named after this class, so load and persist use the same global node.
		this(commandLine, ConfigurationScope.INSTANCE.getNode(ProxyHandler.class.getName()));
	}

	/**
	 * Lets a caller supply the preferences node; commandLine may be null, and persist() checks for
	 * that before asking for a silent setup.
	 */
	ProxyHandler(CommandLine commandLine, Preferences preferences) {
		this.commandLine = commandLine;
		this.preferences = preferences;
	}

	@Override
	public CmdArgument[] commandLineArguments() {
		// Only -proxySystem is built with false as its second argument; takeCommandLine reads it
		// with isSet and reads every other option with getValue.
		return new CmdArgument[] { new CmdArgument(ARG_SYSTEM_PROXY, false, true, "Use the system proxy"),
				new CmdArgument(ARG_HOST, true, true, "Proxy host"),
				new CmdArgument(ARG_PORT, true, true, "Proxy port"),
				new CmdArgument(ARG_PAC_FILE, true, true, "Proxy auto-configuration (PAC) file"),
				new CmdArgument(ARG_PEM_FILE, true, true, "PEM certificate file of the proxy"),
				new CmdArgument(ARG_DOMAIN, true, true, "Domain for the proxy authentication"),
				new CmdArgument(ARG_USER, true, true, "User name for the proxy authentication"),
				new CmdArgument(ARG_PASSWORD, true, true, "Password for the proxy authentication"),
				new CmdArgument(ARG_USER_AGENT, true, true, "Custom user agent string") };
	}

	public ProxyData getProxyData() {
		return proxyData;
	}

	public void setProxyData(ProxyData proxyData) {
		// The given object is kept by reference, so later changes by the caller reach the handler;
		// the JVM sees the settings only after activate() runs.
		this.proxyData = proxyData != null ? proxyData : new ProxyData();
	}

	/** Loads the stored settings and applies them. */
	public void load() {
		// Each key falls back to off, null or 0 when it is missing, so a first start with an empty
		// node yields no proxy.
		ProxyData data = new ProxyData();
		data.setUseSystemProxy(preferences.getBoolean("useSystemProxy", false));
		data.setUseOwnProxy(preferences.getBoolean("useOwnProxy", false));
		data.setUseAutoConfig(preferences.getBoolean("useAutoConfig", false));
		data.setUseCertificate(preferences.getBoolean("useCertificate", false));
		data.setUseAuth(preferences.getBoolean("useAuth", false));
		data.setUseUserAgent(preferences.getBoolean("useUserAgent", false));
		data.setProxyHost(preferences.get("proxyHost", null));
		data.setProxyPort(preferences.getInt("proxyPort", 0));
		data.setProxyPacFile(preferences.get("proxyPacFile", null));
		data.setProxyPemFile(preferences.get("proxyPemFile", null));
		data.setAuthDomain(preferences.get("authDomain", null));
		data.setAuthUserName(preferences.get("authUserName", null));
		data.setUserAgent(preferences.get("userAgent", null));
		ISecurePreferences securePrefs = SecurePreferencesFactory.getDefault();
		// Encoding the slashes turns the whole absolute path into one secure-storage node name;
		// persist() builds the same name, so both find the same password.
		String nodePath = EncodingUtils.encodeSlashes(preferences.absolutePath());
		// Checking first means reading does not create the node; without a stored node the
		// password stays null.
		if (securePrefs.nodeExists(nodePath)) {
			try {
				data.setAuthPassword(securePrefs.node(nodePath).get("authPassword", null));
			} catch (StorageException e) {
				// A storage failure only loses the password; the other settings are still applied
				// below.
				LOGGER.error(e.getLocalizedMessage(), e);
			}
		}
		// The field is replaced only after every value is read, so activate() always works on a
		// complete set of settings.
		proxyData = data;
		activate();
	}

	/** Stores the settings; in a silent setup the ones given on the command line first replace them. */
	public void persist() {
		// Without a silent setup the command line is ignored, and the current settings, for
		// example those given through setProxyData, are stored.
		if (commandLine != null && commandLine.silentSetupRequest())
			takeCommandLine();
		put("useSystemProxy", proxyData.isUseSystemProxy());
		put("useOwnProxy", proxyData.isUseOwnProxy());
		put("useAutoConfig", proxyData.isUseAutoConfig());
		put("useCertificate", proxyData.isUseCertificate());
		put("useAuth", proxyData.isUseAuth());
		put("useUserAgent", proxyData.isUseUserAgent());
		put("proxyHost", proxyData.getProxyHost());
		// Written directly because an int has no null case that put() would turn into a removal.
		preferences.putInt("proxyPort", proxyData.getProxyPort());
		put("proxyPacFile", proxyData.getProxyPacFile());
		put("proxyPemFile", proxyData.getProxyPemFile());
		put("authDomain", proxyData.getAuthDomain());
		put("authUserName", proxyData.getAuthUserName());
		// Deletes any plain-text password under this key, so the password is kept only in the
		// secure storage.
		preferences.remove("authPassword");
		put("userAgent", proxyData.getUserAgent());
		try {
			// A failed flush is only logged; the secure storage is still written below.
			preferences.flush();
		} catch (BackingStoreException e) {
			LOGGER.error(e.getLocalizedMessage(), e);
		}
		// the password is kept encrypted in the secure storage, under the preferences node's path
		ISecurePreferences securePrefs = SecurePreferencesFactory.getDefault();
		ISecurePreferences secureNode = securePrefs.node(EncodingUtils.encodeSlashes(preferences.absolutePath()));
		try {
			// The true flag asks the secure storage to encrypt the value; a null password deletes
			// the stored one, so clearing it in the settings also clears it from storage.
			if (proxyData.getAuthPassword() != null)
				secureNode.put("authPassword", proxyData.getAuthPassword(), true);
			else
				secureNode.remove("authPassword");
			securePrefs.flush();
		} catch (StorageException | IOException e) {
			LOGGER.error(e.getLocalizedMessage(), e);
		}
	}

	/**
	 * A boolean always has a value, so unlike the String overload this always writes.
	 */
	private void put(String key, boolean value) {
		preferences.putBoolean(key, value);
	}

	private void put(String key, String value) {
		// Null removes the key, so the next load() gets its null default back instead of a stale
		// value.
		if (value != null)
			preferences.put(key, value);
		else
			preferences.remove(key);
	}

	/** The proxy arguments given on the command line replace the matching settings. */
	private void takeCommandLine() {
		// Later checks win over earlier ones: with both -proxySystem and -proxyHost, only the own
		// proxy stays selected, and a -proxyPacFile then switches to auto-configuration.
		if (commandLine.isSet(ARG_SYSTEM_PROXY))
			selectMode(true, false, false);
		if (commandLine.getValue(ARG_HOST) != null) {
			selectMode(false, true, false);
			proxyData.setProxyHost(commandLine.getValue(ARG_HOST));
		}
		if (commandLine.getValue(ARG_PORT) != null) {
			try {
				// Surrounding blanks are trimmed, so " 3128 " becomes 3128; a value that cannot be
				// parsed leaves the previous port in place.
				proxyData.setProxyPort(Integer.parseInt(commandLine.getValue(ARG_PORT).trim()));
			} catch (NumberFormatException e) {
				LOGGER.error("Invalid proxy port: %s", commandLine.getValue(ARG_PORT));
			}
		}
		if (commandLine.getValue(ARG_PAC_FILE) != null) {
			selectMode(false, false, true);
			proxyData.setProxyPacFile(commandLine.getValue(ARG_PAC_FILE));
		}
		if (commandLine.getValue(ARG_PEM_FILE) != null) {
			proxyData.setUseCertificate(true);
			// The path is resolved against the setup's working directory, so the stored absolute
			// path still finds the file when the program starts from elsewhere.
			proxyData.setProxyPemFile(Paths.get(commandLine.getValue(ARG_PEM_FILE)).toAbsolutePath().toString());
		}
		// Any one of domain, user or password turns authentication on, but activate() installs
		// credentials only when a user name is set.
		for (String arg : new String[] { ARG_DOMAIN, ARG_USER, ARG_PASSWORD }) {
			if (commandLine.getValue(arg) != null)
				proxyData.setUseAuth(true);
		}
		if (commandLine.getValue(ARG_DOMAIN) != null)
			proxyData.setAuthDomain(commandLine.getValue(ARG_DOMAIN));
		if (commandLine.getValue(ARG_USER) != null)
			proxyData.setAuthUserName(commandLine.getValue(ARG_USER));
		if (commandLine.getValue(ARG_PASSWORD) != null)
			proxyData.setAuthPassword(commandLine.getValue(ARG_PASSWORD));
		if (commandLine.getValue(ARG_USER_AGENT) != null) {
			proxyData.setUseUserAgent(true);
			proxyData.setUserAgent(commandLine.getValue(ARG_USER_AGENT));
		}
	}

	/**
	 * All three mode flags are set together, so only the requested mode stays on.
	 */
	private void selectMode(boolean system, boolean own, boolean autoConfig) {
		proxyData.setUseSystemProxy(system);
		proxyData.setUseOwnProxy(own);
		proxyData.setUseAutoConfig(autoConfig);
	}

	/**
	 * Applies the settings to the JVM: proxy host and port for HTTP and HTTPS (the system proxy as
	 * found for an internet address, or the own proxy), the proxy credentials, the PEM certificate as
	 * trusted in addition to the JVM's, the user agent. Records the proxy in use in the settings.
	 * A PAC file is not evaluated: the connection then stays direct.
	 */
	public void activate() {
		// Stays NO_PROXY when no mode applies, when the own proxy lacks a host or a positive port,
		// or when only auto-configuration is selected.
		Proxy proxy = Proxy.NO_PROXY;
		if (proxyData.isUseSystemProxy()) {
			// Asks the JDK's default selector to use the operating system's proxy settings.
			System.setProperty("java.net.useSystemProxies", "true");
			List<Proxy> proxies = ProxySelector.getDefault() != null ? ProxySelector.getDefault().select(PROBE_URI)
					: List.of();
			// The first non-direct entry found for PROBE_URI is used; with no selector, or one
			// that answers only DIRECT, the connection stays direct.
			proxy = proxies.stream().filter(p -> p.type() != Proxy.Type.DIRECT).findFirst().orElse(Proxy.NO_PROXY);
		} else if (proxyData.isUseOwnProxy() && proxyData.getProxyHost() != null && proxyData.getProxyPort() > 0) {
			// createUnresolved keeps the host name as given, without a DNS lookup, so the name
			// rather than an address ends up in the system properties.
			proxy = new Proxy(Proxy.Type.HTTP,
					InetSocketAddress.createUnresolved(proxyData.getProxyHost(), proxyData.getProxyPort()));
		}
		// Records the chosen proxy in the settings so callers can read what activate() decided.
		proxyData.setProxy(proxy);

		for (String property : PROXY_PROPERTIES)
			System.clearProperty(property);
		// NO_PROXY has a null address, so the properties stay cleared; a proxy at host h and port
		// 8080 sets both the HTTP and HTTPS pairs to h and 8080.
		if (proxy.address() instanceof InetSocketAddress address) {
			System.setProperty("http.proxyHost", address.getHostString());
			System.setProperty("http.proxyPort", Integer.toString(address.getPort()));
			System.setProperty("https.proxyHost", address.getHostString());
			System.setProperty("https.proxyPort", Integer.toString(address.getPort()));
		}

		if (proxyData.isUseAuth() && proxyData.getAuthUserName() != null) {
			// A domain is put in front of the user with a backslash: domain CORP and user bob give
			// CORP\bob.
			String user = proxyData.getAuthDomain() != null
					? proxyData.getAuthDomain() + "\\" + proxyData.getAuthUserName()
					: proxyData.getAuthUserName();
			// Computed once here, so a later change to the password takes effect only after the
			// next activate().
			char[] password = proxyData.getAuthPassword() != null ? proxyData.getAuthPassword().toCharArray() : new char[0];
			Authenticator.setDefault(new Authenticator() {
				@Override
				protected PasswordAuthentication getPasswordAuthentication() {
					// Answers only proxy challenges; requests from target servers get null, so the
					// proxy credentials are not sent to them.
					return getRequestorType() == RequestorType.PROXY ? new PasswordAuthentication(user, password) : null;
				}
			});
		} else {
			// Removes an authenticator set by an earlier activate() when authentication is off or
			// has no user.
			Authenticator.setDefault(null);
		}

		if (proxyData.isUseCertificate() && proxyData.getProxyPemFile() != null)
			trustCertificate(proxyData.getProxyPemFile());

		if (proxyData.isUseUserAgent() && proxyData.getUserAgent() != null)
			System.setProperty("http.agent", proxyData.getUserAgent());
		else
			System.clearProperty("http.agent");
	}

	/** Trusts the certificates of the PEM file in addition to the JVM's trusted ones. */
	private static void trustCertificate(String pemFile) {
		// A missing file or an unreadable certificate is logged, and the SSL defaults stay as they
		// were because they are replaced only at the end.
		try (InputStream in = Files.newInputStream(Paths.get(pemFile))) {
			TrustManagerFactory defaultFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null key store makes the factory load the JVM's default trusted certificates.
			defaultFactory.init((KeyStore) null);
			List<X509Certificate> trusted = new ArrayList<>();
			Arrays.stream(defaultFactory.getTrustManagers()).filter(X509TrustManager.class::isInstance)
					.forEach(tm -> trusted.addAll(Arrays.asList(((X509TrustManager) tm).getAcceptedIssuers())));

			KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// An empty in-memory store, filled with the JVM's trusted issuers and then the PEM
			// file's certificates.
			keyStore.load(null, null);
			// One counter runs through both loops so aliases stay unique: with 3 JVM certificates
			// they are jvm-0 to jvm-2, and the PEM file's first becomes proxy-3.
			int index = 0;
			for (X509Certificate certificate : trusted)
				keyStore.setCertificateEntry("jvm-" + index++, certificate);
			// generateCertificates reads every certificate in the file, so a PEM chain adds all of
			// them.
			for (Certificate certificate : CertificateFactory.getInstance("X.509").generateCertificates(in))
				keyStore.setCertificateEntry("proxy-" + index++, certificate);

			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init(keyStore);
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(null, factory.getTrustManagers(), null);
			// Installed both as the default context and as the HttpsURLConnection socket factory,
			// so connections opened either way trust the combined set.
			SSLContext.setDefault(context);
			HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
		} catch (IOException | GeneralSecurityException e) {
			LOGGER.error(e.getLocalizedMessage(), e);
		}
	}
}
