package de.obvitix.common.bundles.cpmff.mff;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * A profile file of the document view (MFF): named settings, one {@code key=value} line each
 * (properties syntax), read and written as a whole.
 */
public class MffProfile {

	/**
	 * Null values are never stored, because set removes the key instead.
	 */
	private final Map<String, String> settings = new TreeMap<>();

	/**
	 * @return the profile in the file, an empty one if the file does not exist
	 */
	public static MffProfile read(Path file) throws IOException {
		MffProfile profile = new MffProfile();
		// A missing file gives an empty profile, while any other read failure propagates.
		if (Files.exists(file)) {
			Properties properties = new Properties();
			try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
				// Properties.load resolves backslash escapes and continuation lines, so values can
				// span several lines in the file.
				properties.load(reader);
			}
			properties.stringPropertyNames().forEach(key -> profile.settings.put(key, properties.getProperty(key)));
		}
		return profile;
	}

	public void write(Path file, String comment) throws IOException {
		// Parent folders are created, so the first write into a new version folder succeeds.
		Files.createDirectories(file.getParent());
		Properties properties = new Properties();
		properties.putAll(settings);
		// newBufferedWriter truncates the file, which replaces the whole file on each write.
		try (Writer writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
			// store writes the comment as a "#" line followed by a date line.
			properties.store(writer, comment);
		}
	}

	public String get(String key) {
		return settings.get(key);
	}

	/**
	 * @param value the new value, null removes the setting
	 */
	public void set(String key, String value) {
		if (value == null) {
			settings.remove(key);
		} else {
			settings.put(key, value);
		}
	}

	/**
	 * Removes every setting whose key starts with the prefix (a list written before).
	 */
	public void removeAll(String prefix) {
		// With prefix "InputTray.", every key beginning with "InputTray." is removed, while a key
		// "InputTray" without the dot stays.
		settings.keySet().removeIf(key -> key.startsWith(prefix));
	}
}
