/*
 * Creates file-system configs reflectively in three ways: from an address by scheme lookup, from a
 * preferences node by its stored "type" class name, or as a copy through a constructor taking
 * another config. Two paths fall back to a LocalFileSystemConfig on reflection failure, but
 * createFrom(String) returns null instead.
 */
package de.obvitix.lookup2.filetree.vfs2.configs;

import de.obvitix.lookup2.filetree.api.L2FileSystemConfig;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.osgi.service.prefs.Preferences;

public class FileSystemConfigFactory {

	private FileSystemConfigFactory() {
	}


	public static L2FileSystemConfig createFrom(String address) {

		L2FileSystemConfig fsConfig = null;

		try {
			fsConfig = FileSystemConfigs.from(address).getFileSystemConfigClass().getConstructor().newInstance();
			fsConfig.setAddress(address);

		} catch (InstantiationException | IllegalAccessException | IllegalArgumentException
				| InvocationTargetException | NoSuchMethodException | SecurityException e) {
		}

		return fsConfig;
	}

	public static L2FileSystemConfig loadFrom(Preferences node) {
		L2FileSystemConfig fsConfig = null;
		try {
			// A node without "type" is read as a local config.
			String type = node.get("type", LocalFileSystemConfig.class.getName());

			fsConfig = (L2FileSystemConfig) Class.forName(type).getConstructor().newInstance();
			// loadFrom runs only after instantiation succeeds; an exception it throws is not among
			// the caught types.
			fsConfig.loadFrom(node);

		} catch (InstantiationException | IllegalAccessException | IllegalArgumentException
				| InvocationTargetException | ClassNotFoundException | NoSuchMethodException | SecurityException e) {
			fsConfig = new LocalFileSystemConfig();
		}

		return fsConfig;
	}


	public static L2FileSystemConfig createFrom(Class<? extends L2FileSystemConfig> clazz, L2FileSystemConfig vfsConfig) {
		L2FileSystemConfig fsConfig = null;
		try {
			// Needs a public constructor taking L2FileSystemConfig; otherwise the source is copied
			// into a local config.
			Constructor<?> constructor = clazz.getConstructor(L2FileSystemConfig.class);
			fsConfig = (L2FileSystemConfig) constructor.newInstance(vfsConfig);

		} catch (InstantiationException | IllegalAccessException | IllegalArgumentException
				| InvocationTargetException | NoSuchMethodException | SecurityException e) {
			fsConfig = new LocalFileSystemConfig(vfsConfig);
		}

		return fsConfig;
	}

	public static L2FileSystemConfig copy(L2FileSystemConfig vfsConfig) {
		// The copy keeps the runtime class of the source.
		return createFrom(vfsConfig.getClass(), vfsConfig);
	}

}
