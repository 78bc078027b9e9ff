/*
 * Adds proxy host, port, domain, user, password and user agent to the authenticated configuration.
 * The copy constructor takes these fields only when the source is itself a proxy configuration. In
 * this class only host and port go to and from an OSGi Preferences node. Domain, credentials and
 * user agent are set only through setters or copying.
 */
package de.obvitix.lookup2.filetree.vfs2.configs;

import de.obvitix.lookup2.filetree.api.L2FileSystemConfig;

import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

abstract public class ProxyFileSystemConfig extends AuthFileSystemConfig {

	protected String proxyHost;
	protected int proxyPort;
	protected String proxyDomain;
	protected String proxyUser;
	protected String proxyPassword;
	protected String userAgent;

	public ProxyFileSystemConfig() {
	}

	public ProxyFileSystemConfig(L2FileSystemConfig orig) {
		super(orig);
		// For a source of another type, the proxy fields keep their Java defaults: null strings
		// and port 0.
		if (orig instanceof ProxyFileSystemConfig) {
			proxyHost = ((ProxyFileSystemConfig) orig).proxyHost;
			proxyPort = ((ProxyFileSystemConfig) orig).proxyPort;
			proxyDomain = ((ProxyFileSystemConfig) orig).proxyDomain;
			proxyUser = ((ProxyFileSystemConfig) orig).proxyUser;
			proxyPassword = ((ProxyFileSystemConfig) orig).proxyPassword;
			userAgent = ((ProxyFileSystemConfig) orig).userAgent;
		}
	}

	@Override
	public void loadFrom(Preferences node) {
		super.loadFrom(node);

		// A BackingStoreException from keys() is swallowed, so fields keep whatever values they
		// had before the call.
		try {
			// Only keys present in the node are assigned, so a missing key leaves the current
			// value untouched.
			for (String key : node.keys()) {
				switch (key) {
				case "proxyHost":
					this.proxyHost = node.get(key, null);
					break;
				case "proxyPort":
					// Preferences.getInt returns the default 0 when the stored text is not an
					// integer.
					this.proxyPort = node.getInt(key, 0);
					break;
				}
			}
		} catch (BackingStoreException e1) {
		}
	}

	@Override
	public void persistTo(Preferences node) {
		super.persistTo(node);

		// Host and port are stored so that a stored proxy type still has its proxy after a reload.
		if (this.proxyHost != null)
			node.put("proxyHost", this.proxyHost);
		// A port of 0 or below is not written, so after a reload the port keeps its prior value (0
		// for a fresh object).
		if (this.proxyPort > 0)
			node.putInt("proxyPort", this.proxyPort);
	}

	public void setProxyHost(String proxyHost) {
		this.proxyHost = proxyHost;
	}

	public void setProxyPort(int proxyPort) {
		this.proxyPort = proxyPort;
	}

	public void setProxyDomain(String proxyDomain) {
		this.proxyDomain = proxyDomain;
	}

	public void setProxyUser(String proxyUser) {
		this.proxyUser = proxyUser;
	}

	public void setProxyPassword(String proxyPassword) {
		this.proxyPassword = proxyPassword;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

}
