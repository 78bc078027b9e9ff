package de.obvitix.common.bundles.cpmff.attributes.objects;

/**
 * Orientation of the paper in a printer tray.
 */
public enum Orientations {
	PORTRAIT("Portrait"),
	LANDSCAPE("Landscape"),
	REVERSE_PORTRAIT("Reverse portrait"),
	REVERSE_LANDSCAPE("Reverse landscape");

	private final String text;

	Orientations(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	/**
	 * @param value the text or the name of an orientation
	 * @return the orientation, null if none has that text or name
	 */
	public static Orientations fromValue(String value) {
		for (Orientations orientation : values()) {
			// Matching is case-sensitive on either form. "Reverse portrait" and "REVERSE_PORTRAIT"
			// both give REVERSE_PORTRAIT, while "portrait" gives null.
			if (orientation.text.equals(value) || orientation.name().equals(value)) {
				return orientation;
			}
		}
		return null;
	}
}
