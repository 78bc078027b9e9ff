/*
 * A local file-system configuration that adds nothing to its parent; both constructors defer to
 * it.
 */
package de.obvitix.lookup2.filetree.vfs2.configs;

import de.obvitix.lookup2.filetree.api.L2FileSystemConfig;

public class LocalFileSystemConfig extends AbstractFileSystemConfig {

	public LocalFileSystemConfig() {
	}

	public LocalFileSystemConfig(L2FileSystemConfig orig) {
		super(orig);
	}

}
