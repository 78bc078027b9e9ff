/*
 * Extends the L2Format contract with a scheme string such as "zip" or "tgz".
 */
package de.obvitix.lookup2.filetree.vfs2.formats;

import de.obvitix.lookup2.plugins.api.L2Format;

public interface L2ArchiveFormat extends L2Format {

	String getScheme();

}
