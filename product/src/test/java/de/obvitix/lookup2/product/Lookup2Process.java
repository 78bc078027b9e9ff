/*
 * Starts the assembled program as a separate JVM through the Equinox launcher and watches its
 * merged output. prepare builds a private home and configuration folder, copying the program's
 * config.ini with a probe bundle jar, built from the compiled test classes, put first in its
 * bundle list; start takes those two folders. A daemon thread pumps the process output into a
 * shared buffer, which output and awaitOutput read under the same lock the pump writes under.
 * awaitExit and kill end the process forcibly when needed and wait until it is gone.
 */
package de.obvitix.lookup2.product;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.stream.Stream;

/**
 * Starts the assembled program with the README's start command (launcher jar, -clearPersistedState),
 * in a home folder and configuration of the test's own, with the test probe bundle added to the
 * product's bundle list.
 */
final class Lookup2Process {

	/**
	 * Relative defaults resolve against the working directory; the system properties let the build
	 * point at another assembly or test class folder.
	 */
	static final Path LOOKUP2 = Paths.get(System.getProperty("lookup2.dir", "target/lookup2"));
	private static final Path TEST_CLASSES = Paths.get(System.getProperty("test.classes", "target/test-classes"));

	final Path home;
	final Path configuration;
	private final Process process;
	/**
	 * Written by the pump thread and read by the test thread, so every access synchronizes on this
	 * buffer.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	private Lookup2Process(Path home, Path configuration, Process process) {
		this.home = home;
		this.configuration = configuration;
		this.process = process;
		// The pipe is drained continuously so the child cannot stall on a full pipe buffer; as a
		// daemon, the pump never keeps the test JVM alive.
		Thread pump = new Thread(() -> copy(process.getInputStream(), out), "lookup2 output");
		pump.setDaemon(true);
		pump.start();
	}

	/** A home folder with a configuration that installs the product's bundles and the test probe. */
	static Path[] prepare(Path dir) throws IOException {
		Path home = Files.createDirectories(dir.resolve("home"));
		Path configuration = Files.createDirectories(dir.resolve("configuration"));
		Path probe = probeJar(dir.resolve("probe.jar"));
		String ini = Files.readString(LOOKUP2.resolve("configuration/config.ini"), StandardCharsets.ISO_8859_1);
		// (?m) lets ^ match at each line start, so the key line is found anywhere in the file;
		// only its first occurrence gets the probe, at start level 4 and started. Without such a
		// line the ini is copied unchanged.
		ini = ini.replaceFirst("(?m)^osgi.bundles=", "osgi.bundles=reference:file:" + probe.toAbsolutePath() + "@4:start,");
		Files.writeString(configuration.resolve("config.ini"), ini, StandardCharsets.ISO_8859_1);
		return new Path[] { home, configuration };
	}

	static Lookup2Process start(Path home, Path configuration, List<String> javaOptions, String... args) throws IOException {
		List<String> command = new ArrayList<>();
		command.add(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
		command.add("--enable-native-access=ALL-UNNAMED");
		// user.home and XDG_CONFIG_HOME both point into home, so per-user files such as the
		// startup file land below the test's folder.
		command.add("-Duser.home=" + home);
		command.addAll(javaOptions);
		command.add("-jar");
		command.add(LOOKUP2.resolve("plugins/org.eclipse.equinox.launcher.jar").toString());
		command.add("-configuration");
		command.add(configuration.toString());
		command.add("-clearPersistedState");
		command.addAll(List.of(args));
		// stderr is merged into stdout, so the single pump and output() see both streams.
		ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
		builder.environment().put("XDG_CONFIG_HOME", home.resolve(".config").toString());
		return new Lookup2Process(home, configuration, builder.start());
	}

	/** Waits until the output holds the text; false on timeout or when the program ended first. */
	boolean awaitOutput(String text, long seconds) throws InterruptedException {
		long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
		while (System.nanoTime() < end) {
			if (output().contains(text))
				return true;
			// Once the process has ended, one last check catches text the pump copied since the
			// check above.
			if (!process.isAlive())
				return output().contains(text);
			Thread.sleep(100);
		}
		return false;
	}

	/** The exit code, or -1 (and the process is killed) when it did not end in time. */
	int awaitExit(long seconds) throws InterruptedException {
		if (process.waitFor(seconds, TimeUnit.SECONDS))
			return process.exitValue();
		// Waiting after destroyForcibly makes sure the process is gone before -1 is returned.
		process.destroyForcibly().waitFor();
		return -1;
	}

	void kill() throws InterruptedException {
		process.destroyForcibly().waitFor();
	}

	String output() {
		synchronized (out) {
			return out.toString(StandardCharsets.UTF_8);
		}
	}

	private void copy(InputStream in, OutputStream target) {
		byte[] buffer = new byte[4096];
		try (in) {
			// read returns -1 at end of stream, which ends the loop; the buffer is never empty, so
			// 0 does not occur.
			for (int n; (n = in.read(buffer)) > 0;) {
				synchronized (out) {
					target.write(buffer, 0, n);
				}
			}
		} catch (IOException e) {
			// process ended
		}
	}

	private static Path probeJar(Path jar) throws IOException {
		Manifest manifest = new Manifest();
		Attributes main = manifest.getMainAttributes();
		main.put(Attributes.Name.MANIFEST_VERSION, "1.0");
		main.putValue("Bundle-ManifestVersion", "2");
		main.putValue("Bundle-SymbolicName", "de.obvitix.lookup2.product.probe");
		main.putValue("Bundle-Version", "1.0.0");
		main.putValue("Bundle-Activator", "de.obvitix.lookup2.product.probe.Probe");
		main.putValue("Require-Bundle", "org.eclipse.swt,org.eclipse.jface,org.eclipse.e4.ui.model.workbench,org.eclipse.e4.core.contexts");
		main.putValue("Import-Package", "org.osgi.framework,org.osgi.framework.wiring,org.osgi.service.component.runtime,"
				+ "org.osgi.service.component.runtime.dto,de.obvitix.common.bundles.cmd,de.obvitix.common.bundles.license,"
				+ "de.obvitix.common.db.customers.model");
		// Files.list is not recursive: only the files directly in the probe package folder go into
		// the jar, under the same package path.
		Path classes = TEST_CLASSES.resolve("de/obvitix/lookup2/product/probe");
		try (JarOutputStream jarOut = new JarOutputStream(Files.newOutputStream(jar), manifest);
				Stream<Path> files = Files.list(classes)) {
			for (Path file : files.toList()) {
				jarOut.putNextEntry(new JarEntry("de/obvitix/lookup2/product/probe/" + file.getFileName()));
				jarOut.write(Files.readAllBytes(file));
				jarOut.closeEntry();
			}
		}
		return jar;
	}
}
