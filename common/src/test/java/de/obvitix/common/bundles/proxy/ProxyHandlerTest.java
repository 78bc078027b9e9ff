/*
 * Tests ProxyHandler on an in-memory EclipsePreferences node inside a running OSGi framework: one
 * handler loads and persists, then a second handler on the same node loads the settings as a new
 * start would. The commandLine helper registers --silent and the handler's proxy arguments as
 * allowed before parsing, and returns the handler through a one-element array. After each test, a
 * handler with empty settings is activated to clear the JVM-wide proxy properties, authenticator
 * and user agent.
 */
package de.obvitix.common.bundles.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetSocketAddress;
import java.net.Proxy;

import org.eclipse.core.internal.preferences.EclipsePreferences;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.service.prefs.Preferences;

import de.obvitix.common.bundles.cmd.CmdArgument;
import de.obvitix.common.bundles.cmd.CommandLine;
import de.obvitix.lookup2.testsupport.OsgiRuntime;

class ProxyHandlerTest {

	@BeforeAll
	static void startTheFramework() {
		// the secure storage, which keeps the proxy password, runs inside the framework
		OsgiRuntime.context();
	}

	@AfterEach
	void resetJvm() {
		// undo what activate() set for the JVM
		new ProxyHandler(new CommandLine(), new EclipsePreferences()).activate();
	}

	/** The command line as the life cycle prepares it: --silent plus the proxy handler's arguments. */
	private static CommandLine commandLine(ProxyHandler[] handler, Preferences store, String... args) {
		CommandLine commandLine = new CommandLine();
		// The handler must exist before set() parses the arguments, because its argument list is
		// registered as allowed first.
		handler[0] = new ProxyHandler(commandLine, store);
		commandLine.collectAllowed(() -> new CmdArgument[] { new CmdArgument("--silent", false, true, "Silent setup") });
		commandLine.collectAllowed(handler[0]);
		commandLine.set(args);
		return commandLine;
	}

	@Test
	void silentSetupStoresCommandLineSettingsWhichTheNextStartLoads() {
		Preferences store = new EclipsePreferences();
		ProxyHandler[] handler = new ProxyHandler[1];
		// No -proxySystem is given, so the host alone selects the own proxy and the user alone
		// turns authentication on.
		commandLine(handler, store, "--silent", "-proxyHost", "proxy.test", "-proxyPort", "3128", "-proxyUser", "bob");
		// load() runs first, so persist() merges the arguments into whatever the node already
		// holds.
		handler[0].load();
		handler[0].persist();

		ProxyHandler[] next = new ProxyHandler[1];
		// No arguments, so this handler sees only what the first one stored.
		commandLine(next, store);
		next[0].load();

		ProxyData data = next[0].getProxyData();
		assertTrue(data.isUseOwnProxy());
		assertFalse(data.isUseSystemProxy());
		assertEquals("proxy.test", data.getProxyHost());
		assertEquals(3128, data.getProxyPort());
		assertTrue(data.isUseAuth());
		assertEquals("bob", data.getAuthUserName());
		// loading activates the settings
		assertEquals(Proxy.Type.HTTP, data.getProxy().type());
		assertEquals("proxy.test", ((InetSocketAddress) data.getProxy().address()).getHostString());
		// The system property shows that load also ran activate(), not just that the data was read
		// back.
		assertEquals("proxy.test", System.getProperty("https.proxyHost"));
	}

	@Test
	void thePasswordOfASilentSetupIsNotStoredInThePlainPreferences() throws Exception {
		Preferences store = new EclipsePreferences();
		ProxyHandler[] handler = new ProxyHandler[1];
		commandLine(handler, store, "--silent", "-proxyHost", "proxy.test", "-proxyUser", "bob", "-proxyPassword", "s3cret");
		handler[0].load();
		handler[0].persist();

		assertEquals("bob", store.get("authUserName", null));
		// Every stored value is searched, not only one key, so the password fails the test
		// wherever it appears.
		for (String key : store.keys())
			assertFalse(store.get(key, "").contains("s3cret"), key);
	}

	@Test
	void pageSettingsArePersistedWithoutSilentSetupAndCommandLineIsIgnored() {
		Preferences store = new EclipsePreferences();
		ProxyHandler[] handler = new ProxyHandler[1];
		// Without --silent, persist() must not take over this host.
		commandLine(handler, store, "-proxyHost", "ignored.test");
		handler[0].load();
		// as the proxy page's OK does
		ProxyData edited = new ProxyData(handler[0].getProxyData());
		edited.setUseUserAgent(true);
		edited.setUserAgent("Agent/1");
		handler[0].setProxyData(edited);
		handler[0].activate();
		handler[0].persist();

		ProxyHandler[] next = new ProxyHandler[1];
		commandLine(next, store);
		next[0].load();

		assertEquals("Agent/1", next[0].getProxyData().getUserAgent());
		assertEquals(null, next[0].getProxyData().getProxyHost());
		// With no host stored, loading activates no proxy, so the recorded proxy is NO_PROXY.
		assertEquals(Proxy.NO_PROXY, next[0].getProxyData().getProxy());
	}
}
