/*
 * Adds domain, user and password credentials to an addressed config. The savePassword flag goes
 * into the plain preferences node, while the credentials go into Eclipse secure storage under a
 * node named after that preferences node's absolute path. getOptions attaches a static user
 * authenticator only when both user and password are non-empty.
 */
package de.obvitix.lookup2.filetree.vfs2.configs;

import de.obvitix.lookup2.filetree.api.L2FileSystemConfig;

import java.io.IOException;

import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.auth.StaticUserAuthenticator;
import org.apache.commons.vfs2.impl.DefaultFileSystemConfigBuilder;
import org.eclipse.equinox.security.storage.EncodingUtils;
import org.eclipse.equinox.security.storage.ISecurePreferences;
import org.eclipse.equinox.security.storage.SecurePreferencesFactory;
import org.eclipse.equinox.security.storage.StorageException;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

public abstract class AuthFileSystemConfig extends AbstractFileSystemConfig {

	private String authDomain;
	private String authUser;
	private String authPassword;
	/**
	 * Decides in persistTo whether the password goes into secure storage; user and domain are
	 * stored either way.
	 */
	private boolean savePassword = true;


	AuthFileSystemConfig() {
	}

	protected AuthFileSystemConfig(L2FileSystemConfig other) {
		super(other);
		// Credentials are copied only from another credential-bearing config; otherwise they stay
		// null and savePassword stays true.
		if (other instanceof AuthFileSystemConfig) {
			this.authDomain = ((AuthFileSystemConfig) other).authDomain;
			this.authUser = ((AuthFileSystemConfig) other).authUser;
			this.authPassword = ((AuthFileSystemConfig) other).authPassword;
			this.savePassword = ((AuthFileSystemConfig) other).savePassword;
		}
	}

	@Override
	public void loadFrom(Preferences node) {
		super.loadFrom(node);

		try {
			for (String key : node.keys()) {
				switch (key) {
				case "savePassword":
					// The default true applies only if the key vanishes between keys() and
					// getBoolean.
					this.savePassword = node.getBoolean(key, true);
					break;
				}
			}
		} catch (BackingStoreException e1) {
		}

		/* credentials are kept in the secure store, under the node's path */
		ISecurePreferences securePrefs = SecurePreferencesFactory.getDefault();
		// Slashes are encoded so the whole absolute path forms one secure-storage node name
		// instead of nested nodes.
		String nodePath = EncodingUtils.encodeSlashes(node.absolutePath());
		ISecurePreferences secureNode = securePrefs.node(nodePath);

		// If a get throws StorageException, fields already read keep their new values and the rest
		// keep their old ones.
		if (securePrefs.nodeExists(nodePath)) {
			try {
				this.authDomain = secureNode.get("authDomain", null);
				this.authUser = secureNode.get("authUser", null);
				this.authPassword = secureNode.get("authPassword", null);
			} catch (StorageException e) {
			}
		}
	}

	@Override
	public void persistTo(Preferences node) {
		super.persistTo(node);

		ISecurePreferences securePrefs = SecurePreferencesFactory.getDefault();
		ISecurePreferences secureNode = securePrefs.node(EncodingUtils.encodeSlashes(node.absolutePath()));

		try {
			// The third argument asks secure storage to encrypt the value; null fields are
			// skipped, so any entries already stored for them stay as they are.
			if (this.authDomain != null)
				secureNode.put("authDomain", this.authDomain, true);

			if (this.authUser != null) {
				secureNode.put("authUser", this.authUser, true);
				// savePassword is written only when a user is set, so without a user, a later load
				// falls back to the field default true.
				node.putBoolean("savePassword", this.savePassword);
			}

			// The password is stored only when savePassword is true.
			if (this.authPassword != null && this.savePassword)
				secureNode.put("authPassword", this.authPassword, true);

			// Flush writes the secure store out; failures here are printed, not rethrown, so
			// persistTo still returns normally.
			securePrefs.flush();
		} catch (StorageException | IOException e) {
			e.printStackTrace();
		}
	}


	@Override
	public FileSystemOptions getOptions() {
		FileSystemOptions options = super.getOptions();

		// The domain may be null; it is passed to the authenticator as is.
		if (this.authUser != null && !this.authUser.isEmpty() && this.authPassword != null
				&& !this.authPassword.isEmpty())
			DefaultFileSystemConfigBuilder.getInstance().setUserAuthenticator(options,
					new StaticUserAuthenticator(this.authDomain, this.authUser, this.authPassword));

		return options;
	}


	public String getAuthDomain() {
		return this.authDomain;
	}

	public void setAuthDomain(String domain) {
		this.authDomain = domain;
	}

	public String getAuthUser() {
		return this.authUser;
	}

	public void setAuthUser(String user) {
		this.authUser = user;
	}

	public String getAuthPassword() {
		return this.authPassword;
	}

	public void setAuthPassword(String password) {
		this.authPassword = password;
	}

	public boolean getSavePassword() {
		return this.savePassword;
	}

	public void setSavePassword(boolean save) {
		this.savePassword = save;
	}


}
