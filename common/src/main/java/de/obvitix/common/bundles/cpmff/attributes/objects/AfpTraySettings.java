package de.obvitix.common.bundles.cpmff.attributes.objects;

/**
 * One printer tray as AFP addresses it: its device id, a name, the paper format it holds (null:
 * taken from the document) and the paper's orientation.
 */
public class AfpTraySettings {

	/**
	 * Fields start unset: device id 0, everything else null.
	 */
	private int deviceId;
	private String name;
	private PaperFormats format;
	private Orientations orientation;

	public int getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(int deviceId) {
		this.deviceId = deviceId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public PaperFormats getFormat() {
		return format;
	}

	public void setFormat(PaperFormats format) {
		this.format = format;
	}

	public Orientations getOrientation() {
		return orientation;
	}

	public void setOrientation(Orientations orientation) {
		this.orientation = orientation;
	}
}
