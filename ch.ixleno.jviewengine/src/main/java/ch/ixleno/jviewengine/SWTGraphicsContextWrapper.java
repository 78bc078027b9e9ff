package ch.ixleno.jviewengine;

import org.eclipse.swt.graphics.GC;

/**
 * The wrapper class for a SWT graphics context
 *
 */
public class SWTGraphicsContextWrapper extends GraphicsContextWrapper {
		
	private GC context;
	private VERectangle boundingRectangle;

	/**
	 * Constructor
	 * 
	 * @param context The wrapped SWT graphics context
	 * @param boundingRectangle The area to paint in the graphics context
	 */
	public SWTGraphicsContextWrapper(GC context, VERectangle boundingRectangle) {
		// The bounding rectangle may be null when the second constructor is used.
		this.context = context;
		this.boundingRectangle = boundingRectangle;
	}

	/** Constructor
	 * 
	 * @param context The wrapped SWT graphics context
	 */
	public SWTGraphicsContextWrapper(GC context) {
		this(context, null);
		}

	public GC getContext() {
		return context;
	}

	public VERectangle getBoundingRectangle() {
		return boundingRectangle;
	}
}
