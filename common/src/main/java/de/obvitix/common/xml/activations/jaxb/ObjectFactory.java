package de.obvitix.common.xml.activations.jaxb;

import jakarta.xml.bind.annotation.XmlRegistry;

/**
 * Creates the objects of the licence activations XML.
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * JAXB looks up the element classes through these factory methods.
	 */
	public LicenseActivations createLicenseActivations() {
		return new LicenseActivations();
	}

	public Activation createActivation() {
		return new Activation();
	}
}
