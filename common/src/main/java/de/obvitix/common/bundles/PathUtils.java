package de.obvitix.common.bundles;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;

/**
 * Folders of the user and of the program.
 */
public final class PathUtils {

	/** Name of the vendor folder below the platform's configuration folder. */
	private static final String VENDOR_FOLDER = "obvitix";

	private PathUtils() {
	}

	/** @return the user's home folder */
	public static Path getUserDir() {
		return Paths.get(System.getProperty("user.home"));
	}

	/** @return the user's desktop folder, the home folder if there is none */
	public static Path getUserDesktopDir() {
		Path desktop = getUserDir().resolve("Desktop");
		return Files.isDirectory(desktop) ? desktop : getUserDir();
	}

	/**
	 * @return the per-user configuration folder of the vendor's programs (created if missing):
	 *         {@code %APPDATA%\obvitix} on Windows, {@code ~/Library/Application Support/obvitix} on
	 *         macOS, else {@code $XDG_CONFIG_HOME/obvitix} or {@code ~/.config/obvitix}
	 */
	public static Path getUserConfigDir() {
		String os = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
		Path base;
		// On Windows without APPDATA this falls through to the XDG or ~/.config branches.
		if (os.startsWith("windows") && System.getenv("APPDATA") != null)
			base = Paths.get(System.getenv("APPDATA"));
		else if (os.startsWith("mac"))
			base = getUserDir().resolve("Library").resolve("Application Support");
		else if (System.getenv("XDG_CONFIG_HOME") != null && !System.getenv("XDG_CONFIG_HOME").isBlank())
			base = Paths.get(System.getenv("XDG_CONFIG_HOME"));
		else
			base = getUserDir().resolve(".config");
		// The folder is returned even if it could not be created.
		return createDirectories(base.resolve(VENDOR_FOLDER));
	}

	/**
	 * @return the configuration folder of the installation, shared by all its users (the OSGi
	 *         configuration area, where the global preferences live); the per-user configuration folder
	 *         when the program runs without one
	 */
	public static Path getGlobalConfigDir() {
		String area = System.getProperty("osgi.configuration.area");
		if (area != null) {
			try {
				// URI rejects raw spaces, so they are escaped first. For example "file:/opt/my
				// app/configuration/" becomes "file:/opt/my%20app/configuration/". An opaque URI
				// such as "file:config" makes Paths.get throw IllegalArgumentException, which
				// leads to the fallback.
				if (area.startsWith("file:"))
					return createDirectories(Paths.get(new URI(area.replace(" ", "%20"))));
				// Any other value is taken as a plain path. InvalidPathException is an
				// IllegalArgumentException, so a malformed path also falls back.
				return createDirectories(Paths.get(area));
			} catch (URISyntaxException | IllegalArgumentException e) {
				// fall back to the user's folder
			}
		}
		return getUserConfigDir();
	}

	/** @return the folder for temporary files */
	public static Path getTempDir() {
		return Paths.get(System.getProperty("java.io.tmpdir"));
	}

	/**
	 * Failure is ignored and the path is returned unchanged.
	 */
	private static Path createDirectories(Path dir) {
		try {
			Files.createDirectories(dir);
		} catch (IOException e) {
			// the caller sees the failure when it uses the folder
		}
		return dir;
	}
}
