/*
 * Holds the address shared by the file-system configs, saves it to and loads it from an OSGi
 * preferences node, and builds the base Commons VFS options. The persisted "type" entry holds the
 * runtime class name, so FileSystemConfigFactory.loadFrom can rebuild the same subclass.
 * Subclasses call the super version first in loadFrom, persistTo and getOptions and then add their
 * own keys and options.
 */
package de.obvitix.lookup2.filetree.vfs2.configs;

import de.obvitix.lookup2.filetree.api.L2FileSystemConfig;

import java.nio.charset.StandardCharsets;

import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.provider.zip.ZipFileSystemConfigBuilder;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

public abstract class AbstractFileSystemConfig implements L2FileSystemConfig {

	private String address = null;


	AbstractFileSystemConfig() {
	}

	AbstractFileSystemConfig(L2FileSystemConfig other) {
		this.address = other.getAddress();
	}


	@Override
	public void loadFrom(Preferences node) {
		try {
			// Only keys present in the node are applied, so a missing "address" keeps the current
			// value, and a BackingStoreException leaves it unchanged.
			for (String key : node.keys()) {
				switch (key) {
				case "address":
					this.address = node.get(key, null);
					break;
				}
			}
		} catch (BackingStoreException e1) {
		}
	}

	@Override
	public void persistTo(Preferences node) {
		node.put("type", getClass().getName());
		node.put("address", this.address);
	}


	public FileSystemOptions getOptions() {
		FileSystemOptions options = new FileSystemOptions();
		// Each options object gets UTF-8 as its zip charset before subclasses add protocol
		// settings.
		ZipFileSystemConfigBuilder.getInstance().setCharset(options, StandardCharsets.UTF_8);
		return options;
	}


	@Override
	public String getAddress() {
		return this.address;
	}

	@Override
	public void setAddress(String address) {
		this.address = address;
	}


	@Override
	public String getScheme() {
		return FileSystemConfigs.from(this.address).getScheme();
	}


}
