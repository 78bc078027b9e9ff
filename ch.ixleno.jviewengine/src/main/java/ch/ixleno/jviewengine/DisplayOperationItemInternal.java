/*
 * Bundles a display operation's type code, a native item handle and a color, which the
 * package-private constructor sets and the getters return.
 */
package ch.ixleno.jviewengine;

public class DisplayOperationItemInternal {
	int displayOperationType;
	long itemHandle;
	VEColor color;
	
	/**
	 * Only code in this package can create instances; the color reference is kept as passed.
	 */
	DisplayOperationItemInternal(int displayOperationType, long itemHandle, VEColor color) {
		this.displayOperationType = displayOperationType;
		this.itemHandle = itemHandle;
		this.color = color;
	}
	
	public int getDisplayOperationType() {
		return displayOperationType;
	}

	public long getItemHandle() {
		return itemHandle;
	}
	
	public VEColor getColor() {
		return color;
	}

}
