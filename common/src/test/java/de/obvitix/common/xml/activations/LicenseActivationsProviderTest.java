/*
 * Tests reading a licence activation list from a URL. The first test writes an XML answer into a
 * temporary folder and reads it through a file URL. It then checks the fields mapped onto each
 * Activation, including the optional Deactivated element. The second test points at a file that
 * does not exist and checks where the real cause sits in the exception chain.
 */
package de.obvitix.common.xml.activations;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obvitix.common.xml.activations.jaxb.Activation;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LicenseActivationsProviderTest {

	@Test
	void readsTheServersActivationList(@TempDir Path dir) throws Exception {
		// A file: URL lets the reader parse a prepared answer without any server.
		Path answer = dir.resolve("usage.xml");
		Files.writeString(answer, """
				<?xml version="1.0" encoding="UTF-8"?>
				<LicenseActivations>
				  <Activation>
				    <ID>11</ID><HostName>pc-1</HostName><ActivationDateTime>2024-05-02T10:15:00Z</ActivationDateTime>
				    <OperatingSystem>Linux</OperatingSystem><Deactivated>true</Deactivated>
				  </Activation>
				  <Activation>
				    <ID>12</ID><HostName>pc-2</HostName><ActivationDateTime>2024-06-01T08:00:00Z</ActivationDateTime>
				    <OperatingSystem>Windows 11</OperatingSystem>
				  </Activation>
				</LicenseActivations>
				""");

		List<Activation> activations = LicenseActivationsProvider.readFromUrl(answer.toUri().toURL()).getActivation();

		assertEquals(2, activations.size());
		assertEquals(11, activations.get(0).getID());
		assertEquals("pc-1", activations.get(0).getHostName());
		// ActivationDateTime is parsed into a date-time value, so its year can be read directly.
		assertEquals(2024, activations.get(0).getActivationDateTime().getYear());
		assertEquals(Boolean.TRUE, activations.get(0).isDeactivated());
		assertEquals("Windows 11", activations.get(1).getOperatingSystem());
		// Deactivated is a Boolean that is missing for the second activation, so it reads as null
		// rather than false.
		assertNull(activations.get(1).isDeactivated());
	}

	@Test
	void unreadableAnswerTellsItsCauseTwoLevelsDown(@TempDir Path dir) {
		// LicenseUsageDialog shows e.getCause().getCause().getMessage()
		IOException e = assertThrows(IOException.class,
				() -> LicenseActivationsProvider.readFromUrl(dir.resolve("missing.xml").toUri().toURL()));

		// The chain is outer IOException, then a wrapper, then the IOException whose message names
		// the missing file.
		assertInstanceOf(IOException.class, e.getCause().getCause());
		assertTrue(e.getCause().getCause().getMessage().contains("missing.xml"));
	}
}
