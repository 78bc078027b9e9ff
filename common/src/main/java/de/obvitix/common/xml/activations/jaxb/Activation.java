/*
 * Binds one Activation element of the licence server's XML. With field access, JAXB writes the
 * annotated fields directly. The getters and setters are for the rest of the program, and the
 * element order is fixed by propOrder.
 */
package de.obvitix.common.xml.activations.jaxb;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * One activation of a licence as the licence server reports it: activation id, computer, time,
 * operating system and whether it was deactivated since.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Activation", propOrder = { "id", "hostName", "activationDateTime", "operatingSystem", "deactivated" })
public class Activation {

	// A primitive long, so an answer without an ID element leaves the id at 0 rather than null.
	@XmlElement(name = "ID")
	protected long id;
	@XmlElement(name = "HostName")
	protected String hostName;
	// Kept as an XMLGregorianCalendar, so the time zone that is given in the XML text stays with
	// the value.
	@XmlElement(name = "ActivationDateTime")
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar activationDateTime;
	@XmlElement(name = "OperatingSystem")
	protected String operatingSystem;
	// A Boolean wrapper, so it is null when the element is missing.
	@XmlElement(name = "Deactivated")
	protected Boolean deactivated;

	public long getID() {
		return id;
	}

	public void setID(long value) {
		this.id = value;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String value) {
		this.hostName = value;
	}

	public XMLGregorianCalendar getActivationDateTime() {
		return activationDateTime;
	}

	public void setActivationDateTime(XMLGregorianCalendar value) {
		this.activationDateTime = value;
	}

	public String getOperatingSystem() {
		return operatingSystem;
	}

	public void setOperatingSystem(String value) {
		this.operatingSystem = value;
	}

	// Returns that null as it is when the element was absent, so callers must check for null
	// before unboxing.
	public Boolean isDeactivated() {
		return deactivated;
	}

	public void setDeactivated(Boolean value) {
		this.deactivated = value;
	}
}
