/*
 * Configures the Commons VFS HTTP5 provider on top of the inherited proxy settings: redirect
 * following, preemptive authentication and connection and socket timeouts in milliseconds.
 * getOptions also passes the inherited proxy host, port and credentials to the HTTP5 builder.
 */
package de.obvitix.lookup2.filetree.vfs2.configs;

import de.obvitix.lookup2.filetree.api.L2FileSystemConfig;

import java.time.Duration;

import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.auth.StaticUserAuthenticator;
import org.apache.commons.vfs2.provider.http5.Http5FileSystemConfigBuilder;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

public class HttpFileSystemConfig extends ProxyFileSystemConfig {

	private boolean followRedirect = true;
	private boolean preemptiveAuth = false;
	/**
	 * Milliseconds; 30000 becomes a 30-second connection timeout.
	 */
	private int connectionTimeout = 30000;
	/**
	 * Zero means no socket timeout is set on the options.
	 */
	private int socketTimeout = 0;


	public HttpFileSystemConfig() {
	}

	public HttpFileSystemConfig(L2FileSystemConfig other) {
		super(other);
		// HTTP fields are copied only from another HTTP config; other sources keep these defaults.
		if (other instanceof HttpFileSystemConfig) {
			this.followRedirect = ((HttpFileSystemConfig) other).followRedirect;
			this.preemptiveAuth = ((HttpFileSystemConfig) other).preemptiveAuth;
			this.connectionTimeout = ((HttpFileSystemConfig) other).connectionTimeout;
			this.socketTimeout = ((HttpFileSystemConfig) other).socketTimeout;
		}
	}

	@Override
	public void loadFrom(Preferences node) {
		super.loadFrom(node);

		try {
			for (String key : node.keys()) {
				switch (key) {
				case "followRedirect":
					// The false defaults and Integer.MIN_VALUE apply only if a key vanishes
					// between keys() and the read.
					this.followRedirect = node.getBoolean(key, false);
					break;
				case "preemptiveAuth":
					this.preemptiveAuth = node.getBoolean(key, false);
					break;
				case "connectionTimeout":
					this.connectionTimeout = node.getInt(key, Integer.MIN_VALUE);
					break;
				case "socketTimeout":
					this.socketTimeout = node.getInt(key, Integer.MIN_VALUE);
					break;
				}
			}
		} catch (BackingStoreException e1) {
		}
	}


	@Override
	public void persistTo(Preferences node) {
		super.persistTo(node);

		node.putBoolean("followRedirect", this.followRedirect);
		node.putBoolean("preemptiveAuth", this.preemptiveAuth);
		// Both timeouts are always written, so a stored 0 reloads as 0 rather than the 30000
		// default.
		node.putInt("connectionTimeout", this.connectionTimeout);
		node.putInt("socketTimeout", this.socketTimeout);
	}


	@Override
	public FileSystemOptions getOptions() {
		FileSystemOptions options = super.getOptions();

		// Redirect following is set in both directions, so false overrides the builder default.
		Http5FileSystemConfigBuilder.getInstance().setFollowRedirect(options, this.followRedirect);

		// Preemptive authentication is set only when true; otherwise the builder default applies.
		if (this.preemptiveAuth)
			Http5FileSystemConfigBuilder.getInstance().setPreemptiveAuth(options, this.preemptiveAuth);

		// Zero or negative timeouts leave the builder's values in place; e.g. 30000 gives 30
		// seconds.
		if (this.connectionTimeout > 0)
			Http5FileSystemConfigBuilder.getInstance().setConnectionTimeout(options,
					Duration.ofMillis(this.connectionTimeout));

		if (this.socketTimeout > 0)
			Http5FileSystemConfigBuilder.getInstance().setSoTimeout(options,
					Duration.ofMillis(this.socketTimeout));

		if (this.proxyHost != null)
			Http5FileSystemConfigBuilder.getInstance().setProxyHost(options, this.proxyHost);

		if (this.proxyPort > 0)
			Http5FileSystemConfigBuilder.getInstance().setProxyPort(options, this.proxyPort);

		// Proxy credentials are attached only when both user and password are set; the domain may
		// be null.
		if (this.proxyUser != null && this.proxyPassword != null)
			Http5FileSystemConfigBuilder.getInstance().setProxyAuthenticator(options,
					new StaticUserAuthenticator(this.proxyDomain, this.proxyUser, this.proxyPassword));

		return options;
	}


	public boolean isFollowRedirect() {
		return this.followRedirect;
	}

	public void setFollowRedirect(boolean followRedirect) {
		this.followRedirect = followRedirect;
	}

	public boolean isPreemptiveAuth() {
		return this.preemptiveAuth;
	}

	public void setPreemptiveAuth(boolean preemptiveAuth) {
		this.preemptiveAuth = preemptiveAuth;
	}

	public int getConnectionTimeout() {
		return this.connectionTimeout;
	}

	public void setConnectionTimeout(int timeout) {
		this.connectionTimeout = timeout;
	}

	public int getSocketTimeout() {
		return this.socketTimeout;
	}

	public void setSocketTimeout(int timeout) {
		this.socketTimeout = timeout;
	}


}
