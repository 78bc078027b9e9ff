package ch.ixleno.jviewengine;

import ch.ixleno.jviewengine.enums.ResolutionUnit;

public class Resolution  {

	private int rx;
	private int ry;
	private ResolutionUnit unit;

	/**
	 * Represents a resolution.
	 * 
	 * @param rx
	 *            The horizontal resolution.
	 * @param ry
	 *            The vertical resolution.
	 * @param unit
	 *            The resolution unit.
	 */
	Resolution(int rx, int ry, ResolutionUnit unit) {

		// The values are stored exactly as given; nothing here checks their range or sign.
		this.rx = rx;
		this.ry = ry;
		this.unit = unit;
	}

	public int getRx() {
		return rx;
	}

	public int getRy() {
		return ry;
	}

	public ResolutionUnit getUnit() {
		return unit;
	}

}
