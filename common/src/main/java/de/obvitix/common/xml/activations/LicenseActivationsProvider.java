package de.obvitix.common.xml.activations;

import de.obvitix.common.xml.activations.jaxb.LicenseActivations;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

import org.glassfish.jaxb.runtime.v2.JAXBContextFactory;

/**
 * Reads the activations of a licence from the licence server's XML answer.
 */
public class LicenseActivationsProvider {

	/**
	 * Only static use.
	 */
	private LicenseActivationsProvider() {
	}

	/**
	 * @param url the licence server's usage query
	 * @return the activations read
	 * @throws IOException when the answer cannot be read; its cause is the JAXB exception, whose
	 *                     cause tells what went wrong
	 */
	public static LicenseActivations readFromUrl(URL url) throws IOException {
		try {
			// The runtime is named directly: inside OSGi the API cannot find it by service lookup
			JAXBContext context = new JAXBContextFactory().createContext(new Class<?>[] { LicenseActivations.class },
					Map.of());
			// The cast expects the answer's root element to map to LicenseActivations.
			return (LicenseActivations) context.createUnmarshaller().unmarshal(url);
		} catch (JAXBException e) {
			// JAXB errors become IOExceptions naming the URL, so callers handle one exception
			// type.
			throw new IOException("Cannot read the licence activations from " + url, e);
		}
	}
}
