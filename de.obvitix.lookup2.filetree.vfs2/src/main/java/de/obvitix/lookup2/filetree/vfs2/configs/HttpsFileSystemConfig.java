/*
 * An HTTPS file-system configuration that adds nothing to its HTTP parent; both constructors defer
 * to it.
 */
package de.obvitix.lookup2.filetree.vfs2.configs;

import de.obvitix.lookup2.filetree.api.L2FileSystemConfig;

public class HttpsFileSystemConfig extends HttpFileSystemConfig {

	public HttpsFileSystemConfig() {
	}

	public HttpsFileSystemConfig(L2FileSystemConfig orig) {
		super(orig);
	}

}
