/*
 * Configures the Commons VFS FTP provider on top of the inherited proxy settings: passive mode,
 * user-dir-as-root, remote verification, timeouts in milliseconds, control encoding and proxy
 * type. The same fields go through the copy constructor, the preferences node and getOptions.
 * Non-positive timeouts and null values are neither stored nor passed to the builder, so the
 * provider's own defaults apply for them.
 */
package de.obvitix.lookup2.filetree.vfs2.configs;

import de.obvitix.lookup2.filetree.api.L2FileSystemConfig;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.time.Duration;

import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.provider.ftp.FtpFileSystemConfigBuilder;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

public class FtpFileSystemConfig extends ProxyFileSystemConfig {

	private boolean passiveMode = true;
	private boolean userDirIsRoot = false;
	private boolean remoteVerification = true;
	/**
	 * Milliseconds; 30000 becomes a 30-second connect timeout in getOptions.
	 */
	private int connectionTimeout = 30000;
	/**
	 * Zero means no data timeout is set on the options.
	 */
	private int dataTimeout = 0;
	private ControlEncodings controlEncoding = ControlEncodings.ASCII;

	/**
	 * Copied by the copy constructor and stored in preferences; DIRECT when nothing is stored.
	 */
	private Proxy.Type proxyType = Proxy.Type.DIRECT;


	public FtpFileSystemConfig() {
	}

	public FtpFileSystemConfig(L2FileSystemConfig other) {
		super(other);
		// FTP fields are copied only from another FTP config, including FTPS; other sources keep
		// these defaults.
		if (other instanceof FtpFileSystemConfig) {
			this.passiveMode = ((FtpFileSystemConfig) other).passiveMode;
			this.userDirIsRoot = ((FtpFileSystemConfig) other).userDirIsRoot;
			this.remoteVerification = ((FtpFileSystemConfig) other).remoteVerification;
			this.connectionTimeout = ((FtpFileSystemConfig) other).connectionTimeout;
			this.dataTimeout = ((FtpFileSystemConfig) other).dataTimeout;
			this.controlEncoding = ((FtpFileSystemConfig) other).controlEncoding;
			this.proxyType = ((FtpFileSystemConfig) other).proxyType;
		}
	}

	@Override
	public void loadFrom(Preferences node) {
		super.loadFrom(node);

		try {
			for (String key : node.keys()) {
				switch (key) {
				case "passiveMode":
					// The false defaults apply only if a key vanishes between keys() and the read.
					this.passiveMode = node.getBoolean(key, false);
					break;
				case "userDirIsRoot":
					this.userDirIsRoot = node.getBoolean(key, false);
					break;
				case "remoteVerification":
					this.remoteVerification = node.getBoolean(key, false);
					break;
				case "connectionTimeout":
					this.connectionTimeout = node.getInt(key, Integer.MIN_VALUE);
					break;
				case "dataTimeout":
					this.dataTimeout = node.getInt(key, Integer.MIN_VALUE);
					break;
				case "controlEncoding":
					// An unknown stored name makes valueOf throw IllegalArgumentException, which
					// is not caught here and leaves loadFrom.
					this.controlEncoding = ControlEncodings.valueOf(node.get(key, ControlEncodings.ASCII.name()));
					break;
				case "proxyType":
					this.proxyType = Proxy.Type.valueOf(node.get(key, Proxy.Type.DIRECT.name()));
					break;
				}
			}
		} catch (BackingStoreException e1) {
		}
	}

	@Override
	public void persistTo(Preferences node) {
		super.persistTo(node);

		node.putBoolean("passiveMode", this.passiveMode);
		node.putBoolean("userDirIsRoot", this.userDirIsRoot);
		node.putBoolean("remoteVerification", this.remoteVerification);

		// A timeout of 0 is not written, so a fresh config loading this node keeps its 30000
		// default.
		if (this.connectionTimeout > 0)
			node.putInt("connectionTimeout", this.connectionTimeout);
		if (this.dataTimeout > 0)
			node.putInt("dataTimeout", this.dataTimeout);
		if (this.controlEncoding != null)
			node.put("controlEncoding", this.controlEncoding.name());
		if (this.proxyType != null)
			node.put("proxyType", this.proxyType.name());
	}


	@Override
	public FileSystemOptions getOptions() {
		FileSystemOptions options = super.getOptions();

		// Passive mode is set only when true; when false, the builder's default applies.
		if (this.passiveMode)
			FtpFileSystemConfigBuilder.getInstance().setPassiveMode(options, this.passiveMode);

		// userDirIsRoot and remoteVerification are always set, so false values override the
		// builder defaults.
		FtpFileSystemConfigBuilder.getInstance().setUserDirIsRoot(options, this.userDirIsRoot);

		FtpFileSystemConfigBuilder.getInstance().setRemoteVerification(options, this.remoteVerification);

		// e.g. 30000 becomes Duration.ofMillis(30000), i.e. 30 seconds; zero or negative leaves
		// the builder's timeout unset.
		if (this.connectionTimeout > 0)
			FtpFileSystemConfigBuilder.getInstance().setConnectTimeout(options,
					Duration.ofMillis(this.connectionTimeout));

		if (this.dataTimeout > 0)
			FtpFileSystemConfigBuilder.getInstance().setDataTimeout(options, Duration.ofMillis(this.dataTimeout));

		if (this.controlEncoding != null)
			FtpFileSystemConfigBuilder.getInstance().setControlEncoding(options, this.controlEncoding.asString);

		// The proxy is used only for a non-DIRECT type with a host, built from the inherited host
		// and port.
		if (this.proxyType != null && this.proxyType != Proxy.Type.DIRECT && this.proxyHost != null)
			FtpFileSystemConfigBuilder.getInstance().setProxy(options,
					new java.net.Proxy(this.proxyType, new InetSocketAddress(this.proxyHost, this.proxyPort)));

		return options;
	}

	/**
	 * Control channel encodings offered by this config; asString is the charset name passed to the
	 * FTP builder.
	 */
	public enum ControlEncodings {
		ASCII("ASCII"),
		UTF8("UTF-8");

		public String asString;

		ControlEncodings(String enc) {
			this.asString = enc;
		}
	}


	public ControlEncodings getControlEncoding() {
		return this.controlEncoding;
	}

	public void setControlEncoding(ControlEncodings encoding) {
		this.controlEncoding = encoding;
	}

	public Proxy.Type getProxyType() {
		return this.proxyType;
	}

	public void setProxyType(Proxy.Type proxyType) {
		this.proxyType = proxyType;
	}

	public boolean getPassiveMode() {
		return this.passiveMode;
	}

	public void setPassiveMode(boolean passiveMode) {
		this.passiveMode = passiveMode;
	}

	public boolean getRemoteVerification() {
		return this.remoteVerification;
	}

	public void setRemoteVerification(boolean remoteVerification) {
		this.remoteVerification = remoteVerification;
	}

	public boolean getUserDirIsRoot() {
		return this.userDirIsRoot;
	}

	public void setUserDirIsRoot(boolean userDirIsRoot) {
		this.userDirIsRoot = userDirIsRoot;
	}

	public int getConnectionTimeout() {
		return this.connectionTimeout;
	}

	public void setConnectionTimeout(int timeout) {
		this.connectionTimeout = timeout;
	}

	public int getDataTimeout() {
		return this.dataTimeout;
	}

	public void setDataTimeout(int timeout) {
		this.dataTimeout = timeout;
	}


}
