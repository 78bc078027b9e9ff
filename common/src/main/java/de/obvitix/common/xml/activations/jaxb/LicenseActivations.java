package de.obvitix.common.xml.activations.jaxb;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * All activations of one licence, the answer of the licence server's usage query.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "activation" })
@XmlRootElement(name = "LicenseActivations")
public class LicenseActivations {

	@XmlElement(name = "Activation")
	protected List<Activation> activation;

	/**
	 * @return the live list of activations; changes to it change this object
	 */
	public List<Activation> getActivation() {
		// Created lazily: an answer without any Activation element leaves the field null, and
		// callers then get an empty list rather than null.
		if (activation == null) {
			activation = new ArrayList<>();
		}
		return this.activation;
	}
}
