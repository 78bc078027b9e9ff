/*
 * Configures SFTP access with a connect timeout, proxy type, user-directory root, compression,
 * filename encoding and known-hosts path. These settings go to and from a Preferences node, and
 * getOptions turns them into Commons VFS SFTP options on top of the parent's options. Both the
 * no-arg constructor and loadFrom first search the user's home for a known_hosts file; in loadFrom
 * a stored knownHostsFile key then overrides that result. Proxy settings reach the options only
 * for a proxy type other than DIRECT.
 */
package de.obvitix.lookup2.filetree.vfs2.configs;

import de.obvitix.lookup2.filetree.api.L2FileSystemConfig;

import java.net.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.provider.sftp.SftpFileSystemConfigBuilder;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

public class SftpFileSystemConfig extends ProxyFileSystemConfig {

	/**
	 * Pairs each proxy choice with its VFS SFTP proxy type and java.net.Proxy type. DIRECT has no
	 * VFS type and STREAM has no Java type.
	 */
	public enum ProxyTypes {

		DIRECT(null, Proxy.Type.DIRECT),

		HTTP(SftpFileSystemConfigBuilder.PROXY_HTTP, Proxy.Type.HTTP),

		SOCKS5(SftpFileSystemConfigBuilder.PROXY_SOCKS5, Proxy.Type.SOCKS),

		STREAM(SftpFileSystemConfigBuilder.PROXY_STREAM, null);

		public SftpFileSystemConfigBuilder.ProxyType vfsProxyType;
		public Proxy.Type javaProxyType;

		private ProxyTypes(SftpFileSystemConfigBuilder.ProxyType proxyType, Proxy.Type javaProxyType) {
			this.vfsProxyType = proxyType;
			this.javaProxyType = javaProxyType;
		}

		/**
		 * Scans the constants by identity and returns the first match, or null if none matches.
		 * Passing null returns STREAM, because its Java type is null.
		 */
		static public ProxyTypes valueOf(Proxy.Type javaProxyType) {
			for (ProxyTypes pt : values()) {
				if (pt.javaProxyType == javaProxyType) {
					return pt;
				}
			}
			return null;
		}

	}

	/**
	 * asString is the charset name handed to VFS, while name() is what gets persisted.
	 */
	public enum FilenameEncodings {

		UTF8("UTF-8"),

		ASCII("ASCII");

		public String asString;

		private FilenameEncodings(String asString) {
			this.asString = asString;
		}

	}

	/**
	 * Connect timeout in milliseconds, 30000 = 30 s by default. Only positive values are persisted
	 * or applied.
	 */
	private int timeout = 30000;

	/**
	 * Null until set or loaded; null and DIRECT both mean no proxy options are applied.
	 */
	private ProxyTypes proxyType;

	private boolean userDirIsRoot = false;

	private boolean compression = true;

	private FilenameEncodings filenameEncoding = FilenameEncodings.UTF8;

	/**
	 * Null when no known_hosts file was found or a stored empty path was loaded.
	 */
	private Path knownHostsFile;

	public SftpFileSystemConfig() {
		initializeKnownHosts();
	}

	/**
	 * Unlike the no-arg constructor, this one does not search for known_hosts. For a non-SFTP
	 * source, knownHostsFile and proxyType stay null and the other fields keep their initializer
	 * defaults.
	 */
	public SftpFileSystemConfig(L2FileSystemConfig orig) {
		super(orig);
		if (orig instanceof SftpFileSystemConfig) {
			compression = ((SftpFileSystemConfig) orig).compression;
			userDirIsRoot = ((SftpFileSystemConfig) orig).userDirIsRoot;
			filenameEncoding = ((SftpFileSystemConfig) orig).filenameEncoding;
			timeout = ((SftpFileSystemConfig) orig).timeout;
			knownHostsFile = ((SftpFileSystemConfig) orig).knownHostsFile;
			proxyType = ((SftpFileSystemConfig) orig).proxyType;
		}
	}

	@Override
	public void loadFrom(Preferences p) {
		super.loadFrom(p);
		// This runs before the key loop, so the disk lookup is replaced by any stored
		// knownHostsFile entry.
		initializeKnownHosts();
		try {
			for (String key : p.keys()) {
				switch (key) {
				case "compression":
					compression = p.getBoolean(key, false);
					break;
				case "userDirIsRoot":
					userDirIsRoot = p.getBoolean(key, false);
					break;
				case "timeout":
					// A value that is not an integer yields Integer.MIN_VALUE, which the positive
					// checks in persistTo and getOptions then skip.
					timeout = p.getInt(key, Integer.MIN_VALUE);
					break;
				case "fileNameEncoding":
					// Enum.valueOf throws IllegalArgumentException for an unknown stored name, and
					// the BackingStoreException catch does not handle it.
					filenameEncoding = FilenameEncodings.valueOf(p.get(key, FilenameEncodings.UTF8.name()));
					break;
				case "knownHostsFile":
					String khFile = p.get(key, "").trim();
					// An empty or blank stored path becomes null, matching the empty string
					// persistTo writes for "no file".
					knownHostsFile = khFile.isEmpty() ? null : Paths.get(khFile);
					break;
				case "proxyType":
					// This is the inherited valueOf(String), which looks up by constant name, not
					// the Proxy.Type overload.
					proxyType = ProxyTypes.valueOf(p.get(key, ProxyTypes.DIRECT.name()));
					break;
				}
			}
		} catch (BackingStoreException e) {
		}
	}

	/**
	 * Tries home/.ssh2/known_hosts, then home/.ssh/known_hosts, and leaves the field null if
	 * neither exists.
	 */
	private Path initializeKnownHosts() {
		knownHostsFile = Paths.get(System.getProperty("user.home"), "/.ssh2/known_hosts");
		if (!Files.exists(knownHostsFile)) {
			knownHostsFile = Paths.get(System.getProperty("user.home"), "/.ssh/known_hosts");
			if (!Files.exists(knownHostsFile)) {
				knownHostsFile = null;
			}
		}
		return knownHostsFile;
	}

	@Override
	public void persistTo(Preferences p) {
		super.persistTo(p);
		// Compression and userDirIsRoot are always written, unlike the optional entries that
		// follow.
		p.putBoolean("compression", compression);
		p.putBoolean("userDirIsRoot", userDirIsRoot);
		if (filenameEncoding != null) {
			p.put("fileNameEncoding", filenameEncoding.name());
		}
		if (timeout > 0) {
			p.putInt("timeout", timeout);
		}
		if (proxyType != null) {
			p.put("proxyType", proxyType.name());
		}
		// A missing file is stored as an empty string so that loadFrom can restore it as null.
		p.put("knownHostsFile", knownHostsFile != null ? knownHostsFile.toAbsolutePath().toString() : "");
	}

	@Override
	public FileSystemOptions getOptions() {
		FileSystemOptions options = super.getOptions();
		if (compression) {
			// The string offers zlib first and no compression as the fallback.
			SftpFileSystemConfigBuilder.getInstance().setCompression(options, "zlib,none");
		}
		SftpFileSystemConfigBuilder.getInstance().setUserDirIsRoot(options, userDirIsRoot);
		if (filenameEncoding != null) {
			SftpFileSystemConfigBuilder.getInstance().setFileNameEncoding(options, filenameEncoding.asString);
		}
		if (this.timeout > 0) {
			SftpFileSystemConfigBuilder.getInstance().setConnectTimeout(options, Duration.ofMillis(this.timeout));
		}
		if (this.knownHostsFile != null) {
			SftpFileSystemConfigBuilder.getInstance().setKnownHosts(options, knownHostsFile.toFile());
		}
		// The proxy domain and user agent are not passed to the SFTP options. Host, port, user and
		// password are each passed only when set.
		if (proxyType != null && proxyType != ProxyTypes.DIRECT) {
			SftpFileSystemConfigBuilder.getInstance().setProxyType(options, proxyType.vfsProxyType);
			if (proxyHost != null) {
				SftpFileSystemConfigBuilder.getInstance().setProxyHost(options, proxyHost);
			}
			if (proxyPort > 0) {
				SftpFileSystemConfigBuilder.getInstance().setProxyPort(options, proxyPort);
			}
			if (proxyUser != null) {
				SftpFileSystemConfigBuilder.getInstance().setProxyUser(options, proxyUser);
			}
			if (proxyPassword != null) {
				SftpFileSystemConfigBuilder.getInstance().setProxyPassword(options, proxyPassword);
			}
		}
		return options;
	}

	public ProxyTypes getProxyType() {
		return proxyType;
	}

	public void setProxyType(ProxyTypes proxyType) {
		this.proxyType = proxyType;
	}

	public boolean getCompression() {
		return compression;
	}

	public void setCompression(boolean compression) {
		this.compression = compression;
	}

	public boolean getUserDirIsRoot() {
		return userDirIsRoot;
	}

	public void setUserDirIsRoot(boolean userDirIsRoot) {
		this.userDirIsRoot = userDirIsRoot;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public FilenameEncodings getFilenameEncoding() {
		return filenameEncoding;
	}

	public void setFilenameEncoding(FilenameEncodings filenameEncoding) {
		this.filenameEncoding = filenameEncoding;
	}

	public java.nio.file.Path getKnownHostsFile() {
		return knownHostsFile;
	}

	public void setKnownHostsFile(java.nio.file.Path knownHostsFile) {
		this.knownHostsFile = knownHostsFile;
	}
}
