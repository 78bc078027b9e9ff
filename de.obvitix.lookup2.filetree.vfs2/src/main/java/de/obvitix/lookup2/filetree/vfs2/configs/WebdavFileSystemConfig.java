/*
 * A WebDAV file-system configuration that adds nothing to its HTTP parent; both constructors defer
 * to it.
 */
package de.obvitix.lookup2.filetree.vfs2.configs;

import de.obvitix.lookup2.filetree.api.L2FileSystemConfig;

public class WebdavFileSystemConfig extends HttpFileSystemConfig {

	public WebdavFileSystemConfig() {

	}

	public WebdavFileSystemConfig(L2FileSystemConfig orig) {
		super(orig);
	}

}
