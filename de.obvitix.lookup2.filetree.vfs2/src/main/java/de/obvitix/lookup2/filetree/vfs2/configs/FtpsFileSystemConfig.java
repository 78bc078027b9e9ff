/*
 * Extends the FTP config with the FTPS mode, EXPLICIT unless set or loaded otherwise, carrying it
 * through the copy constructor, the preferences node and the options.
 */
package de.obvitix.lookup2.filetree.vfs2.configs;

import de.obvitix.lookup2.filetree.api.L2FileSystemConfig;

import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.provider.ftps.FtpsFileSystemConfigBuilder;
import org.apache.commons.vfs2.provider.ftps.FtpsMode;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

public class FtpsFileSystemConfig extends FtpFileSystemConfig {

	private FtpsMode ftpsMode = FtpsMode.EXPLICIT;


	public FtpsFileSystemConfig() {
	}

	public FtpsFileSystemConfig(L2FileSystemConfig other) {
		super(other);
		// The mode is copied only from another FTPS config; a plain FTP source keeps EXPLICIT.
		if (other instanceof FtpsFileSystemConfig)
			this.ftpsMode = ((FtpsFileSystemConfig) other).ftpsMode;
	}

	@Override
	public void loadFrom(Preferences node) {
		super.loadFrom(node);

		try {
			for (String key : node.keys()) {
				switch (key) {
				case "ftpsMode":
					// An unknown stored mode makes valueOf throw IllegalArgumentException, which
					// escapes loadFrom.
					this.ftpsMode = FtpsMode.valueOf(node.get(key, FtpsMode.EXPLICIT.name()));
					break;
				}
			}
		} catch (BackingStoreException e1) {
		}
	}

	@Override
	public void persistTo(Preferences node) {
		super.persistTo(node);

		// A null mode is not written, so a later load keeps EXPLICIT.
		if (this.ftpsMode != null)
			node.put("ftpsMode", this.ftpsMode.name());
	}

	@Override
	public FileSystemOptions getOptions() {
		FileSystemOptions options = super.getOptions();

		// A null mode leaves the builder's own FTPS mode default in place.
		if (this.ftpsMode != null)
			FtpsFileSystemConfigBuilder.getInstance().setFtpsMode(options, this.ftpsMode);

		return options;
	}


	public FtpsMode getFtpsMode() {
		return this.ftpsMode;
	}

	public void setFtpsMode(FtpsMode ftpsMode) {
		this.ftpsMode = ftpsMode;
	}


}
