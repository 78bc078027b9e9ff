package de.obvitix.lookup2.filetree.vfs2;

import com.jcraft.jsch.Logger;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.filetree.api.L2FileTreeConstants;

/**
 * Hands the messages of JSch (used by the SFTP provider) to the file system log; only warnings
 * and worse are passed on.
 */
public class JschLogger implements Logger {

	private static final CdoLogger LOGGER = new CdoLogger(L2FileTreeConstants.LOGGER_ORIGIN_FILESYSTEM);

	@Override
	public boolean isEnabled(int level) {
		return level >= Logger.WARN;
	}

	@Override
	public void log(int level, String message) {
		// Levels below WARN are filtered out by isEnabled, so the default case only logs any level
		// that still reaches it, and it logs it as info.
		switch (level) {
			case Logger.WARN:
				LOGGER.warn(message);
				break;
			case Logger.ERROR:
				LOGGER.error(message);
				break;
			case Logger.FATAL:
				LOGGER.fatal(message);
				break;
			default:
				LOGGER.info(message);
				break;
		}
	}
}
