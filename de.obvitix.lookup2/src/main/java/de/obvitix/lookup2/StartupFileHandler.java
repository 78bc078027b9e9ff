/*
 * Hands file paths from a second launch to the running instance through a text file in the user
 * configuration directory, one absolute path per UTF-8 line.
 */
package de.obvitix.lookup2;

import de.obvitix.common.bundles.PathUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

public class StartupFileHandler {

	private final static String fileName = "FilesToOpenWithLookup2.tmp";

	public static Path getStartupFile() {
		return PathUtils.getUserConfigDir().resolve(fileName);
	}
	
	public static void createAndWrite(final List<Path> files) {
		if (files == null || files.isEmpty())
			return;

		// APPEND together with CREATE keeps the entries from several launches until readAndDelete
		// consumes them.
		try (BufferedWriter bw = Files.newBufferedWriter(getStartupFile(), 
				StandardCharsets.UTF_8, StandardOpenOption.WRITE, 
				StandardOpenOption.CREATE, StandardOpenOption.APPEND)) 
		{
			for (Path file : files) {
				bw.write(file.toAbsolutePath().toString());
				bw.newLine();
			}
		} catch (IOException e) {
		}
	}
	
	/**
	 * Returns null when no file exists; otherwise it returns the listed paths that still exist,
	 * which may be none. The file is deleted afterwards even if reading failed.
	 */
	public static List<Path> readAndDelete() {
		if (!Files.exists(getStartupFile()))
			return null;
		
		List<Path> files = new ArrayList<Path>();

		try (BufferedReader br = Files.newBufferedReader(getStartupFile(), StandardCharsets.UTF_8)) {
			br.lines().forEach(line -> {
				Path file = Paths.get(line);
				if (Files.exists(file))
					files.add(file);
			});
		} catch (IOException e) {
		}
		
		try {
			Files.deleteIfExists(getStartupFile());
		} catch (IOException e) {
		}
		
		return files;
	}
	
}
