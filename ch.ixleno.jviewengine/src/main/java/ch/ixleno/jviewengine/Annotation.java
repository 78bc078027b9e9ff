package ch.ixleno.jviewengine;

import ch.ixleno.jviewengine.enums.AnnotationType;
import ch.ixleno.jviewengine.enums.ArrowHeadPosition;
import ch.ixleno.jviewengine.enums.ArrowHeadStyle;
import ch.ixleno.jviewengine.enums.LineStyle;

/**
 * This class represents an annotation in a document.
 *
 */
public abstract class Annotation {

	/**
	 * Handle of annotation instance on the native library.
	 */
	protected int	handle		= -1;

	/**
	 * The document to which this annotation was added.
	 */
	protected Document	document	= null;
	
	/**
	 * 
	 * This is to delegate the work of annotations to the worker thread.
	 * 
	 */
	private INativeAnnotation asynchronousRunner;
	
	/**
	 * 
	 * For methods where we really do not care which thread does the work.
	 * 
	 */
	private INativeAnnotation neutralRunner;

	/**
	 * Creates and returns an annotation instance on an existing annotation.
	 * 
	 * @param document
	 *            The document containing the annotation.
	 * @param handle
	 *            The annotation handle from the JNI layer.
	 * @param type
	 *            The type of the annotation.
	 * @return An instance of the subclass matching the type.
	 */
	static Annotation createAnnotationFromType(Document document, int handle, AnnotationType type) {
		// Maps each AnnotationType to its subclass; a new type needs a case here or creation fails
		// with a RuntimeException.
		switch (type) {
			case AREA:
				return new AreaAnnotation(handle, document);

			case STAMP:
				return new StampAnnotation(handle, document);

			case LINE:
				return new LineAnnotation(handle, document);

			case IMAGE:
				return new ImageAnnotation(handle, document);

			case TEXT:
				return new TextAnnotation(handle, document);

			case IMAGESTAMP:
				return new ImageStampAnnotation(handle, document);
				
			case ARROW:
				return new ArrowAnnotation(handle, document);

			default:
				throw new RuntimeException("Annotation type with ordinal " +
					type.ordinal() + " is not supported to create new annotation.");
		}
	}

	/**
	 * Asks the native library for the type of an existing handle and wraps it in the matching
	 * subclass.
	 */
	static Annotation createAnnotationFromHandle(Document document, int handle)
			throws ViewEngineException {
		return createAnnotationFromType(document, handle, 
			AnnotationType.fromInt(new NativeAnnotation().getType(document.handle, handle)));
	}

	/**
	 * Creates a new annotation.
	 * 
	 * @param handle
	 *            Handle of the new annotation on the native library.
	 * @param document
	 *            The document specifying the scope of the annotation.
	 */
	Annotation(int handle, Document document) {
		super();
		this.handle = handle;
		this.document = document;

		// Setters go through the asynchronous runner, which hands the work to the worker thread;
		// getters use the neutral runner, which may run on any thread.
		ProxySet<INativeAnnotation> proxySet=
			new ProxySet<INativeAnnotation>(new NativeAnnotation(), INativeAnnotation.class, document.getInvocationHandlerFactory());
		this.asynchronousRunner=proxySet.getAsynchronousRunner();
		this.neutralRunner=proxySet.getNeutralRunner();
	}


	/**
	 * Deletes the annotation.
	 * 
	 * @throws ViewEngineException
	 *             Thrown in case of an error deleting the annotation.
	 */
	public void delete()	throws ViewEngineException {
		// A handle of -1 marks a deleted annotation, so a second delete makes no native call.
		if (this.handle != -1) {
			// The handle is reset after the call is issued; if the call throws, the handle stays
			// and delete can be tried again.
			this.asynchronousRunner.delete(this.document.getHandle(), this.handle);
			this.handle = -1;
		}
	}
	
	/**
	 * 
	 * Can be called to determine whether the annotation has been deleted.
	 * 
	 * @return
	 * <code>true</code> if this annotation has been deleted. 
	 * 
	 */
	public boolean isDeleted() {
		return this.handle == -1;
	}

	/**
	 * Sets the new rectangle of the annotation.
	 * 
	 * @param rect
	 *            The rectangle to be set.
	 * @throws ViewEngineException
	 *             Thrown in case of an error setting the rectangle of the
	 *             annotation.
	 */
	protected void setRectangle(VERectangle rect)	throws ViewEngineException {
		this.asynchronousRunner.setRectangle(this.document.getHandle(), this.handle, rect.getX(), rect.getY(), rect
				.getWidth(), rect.getHeight());
	}

	/**
	 * Get handle of the native object.
	 * 
	 * @return Handle of this annotation instance on the native library.
	 */
	int getHandle() {
		return this.handle;
	}

	/**
	 * Hash and equality rest only on the handle and class, so two wrappers of the same native
	 * annotation are equal; all deleted annotations of one class share handle -1 and compare
	 * equal.
	 */
	public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		result = PRIME * result + this.handle;
		return result;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final Annotation other = (Annotation) obj;
		if (this.handle != other.handle)
			return false;
		return true;
	}

	/**
	 * Returns the type of this annotation instance.
	 * 
	 * @return Type of this annotation instance.
	 * @throws ViewEngineException
	 *             Thrown in case of an error retrieving the type information
	 *             from the native library.
	 */
	public AnnotationType getAnnotationType()	throws ViewEngineException {
		int nativeType = this.asynchronousRunner.getType(this.document.getHandle(), this.handle);
		return AnnotationType.fromInt(nativeType);
	}

	/**
	 * Returns the logical page number of the annotation.
	 * 
	 * @return Logical page number of the annotation.
	 * @throws ViewEngineException
	 *             Thrown in case of an error retrieving the page information
	 *             from the native library.
	 */
	public long getPageNumber()	throws ViewEngineException {
		return this.asynchronousRunner.getPageNumber(this.document.getHandle(), this.handle);
	}

	/**
	 * Returns the bounding rectangle of the annotation.
	 * 
	 * @return The bounding rectangle of this annotation.
	 * @throws ViewEngineException
	 *             Thrown in case of an error retrieving the rectangle.
	 */
	public VERectangle getBoundingRectangle()	throws ViewEngineException {
		// The native call returns a handle to a temporary rectangle; it is copied into a
		// VERectangle and then closed, so only the copy is returned.
		int rectangleHandle = this.neutralRunner.getRectangle(this.document.getHandle(), this.handle);
		VERectangleInternal veri = new VERectangleInternal(rectangleHandle, document.getInvocationHandlerFactory());
		VERectangle rc = veri.getRectangle();
		veri.close();
		return rc;
	}

	/**
	 * Sets the new foreground color of the annotation.
	 * 
	 * @param color
	 *            The color to be set.
	 * @throws ViewEngineException
	 *             Thrown in case of an error setting the color.
	 */
	void setForegroundColor(VEColor color) throws ViewEngineException {
		this.asynchronousRunner.setForegroundColor(this.document.handle, this.handle, color.getRed(), color.getGreen(), color
				.getBlue());
	}

	/**
	 * Returns the foreground color of the annotation.
	 * 
	 * @return The foreground color of the annotation.
	 * @throws ViewEngineException
	 *             Thrown in case of an error retrieving the color.
	 */
	VEColor getForegroundColor() throws ViewEngineException {
		// Same pattern as the rectangle: read through a temporary native color object, then close
		// it.
		int foregroundColorHandle = this.neutralRunner.getForegroundColor(this.document.handle, this.handle);
		VEColorInternal vei = new VEColorInternal(foregroundColorHandle, document.getInvocationHandlerFactory());
		VEColor color = vei.getColor();
		vei.close();
		return color;
	}

	/**
	 * Sets the new background color of the annotation.
	 * 
	 * @param color
	 *            The color to be set.
	 * @throws ViewEngineException
	 *             Thrown in case of an error setting the color.
	 */
	void setBackgroundColor(VEColor color) throws ViewEngineException {
		this.asynchronousRunner.setBackgroundColor(this.document.handle, this.handle, color.getRed(), color.getGreen(), color
				.getBlue());
	}

	/**
	 * Returns the background color of the annotation.
	 * 
	 * @return The background color of the annotation.
	 * @throws ViewEngineException
	 *             Thrown in case of an error retrieving the color.
	 */
	VEColor getBackgroundColor() throws ViewEngineException {
		int backgroundColorHandle = this.neutralRunner.getBackgroundColor(this.document.handle, this.handle);
		VEColorInternal vei = new VEColorInternal(backgroundColorHandle, document.getInvocationHandlerFactory());
		VEColor color = vei.getColor();
		vei.close();
		return color;
	}

	/**
	 * Sets the position of the arrow head.
	 * 
	 * @param position
	 *            Position of the arrow head.
	 * @throws ViewEngineException
	 *             Thrown in case of an error setting the arrow head position.
	 */
	void setArrowHeadPosition(ArrowHeadPosition position)
			throws ViewEngineException {
		// The ordinal is passed to the native library, so the order of ArrowHeadPosition constants
		// must match the native values.
		this.asynchronousRunner.setArrowHeadPosition(this.document.handle, this.handle, position.ordinal());
	}

	/**
	 * Gets the arrow head position.
	 * 
	 * @return Arrow head position.
	 * @throws ViewEngineException
	 *             Thrown in case of an error getting the arrow head position.
	 */
	ArrowHeadPosition getArrowHeadPosition() throws ViewEngineException {
		int nFlags = this.neutralRunner.getArrowHeadPosition(this.document.handle, this.handle);
		// The native value indexes values() directly; a value outside the enum range throws
		// ArrayIndexOutOfBoundsException.
		return ArrowHeadPosition.values()[nFlags];
	}

	/**
	 * Sets the style of the arrow head.
	 * 
	 * @param style
	 *            Style of the arrow head.
	 * @throws ViewEngineException
	 *             Thrown in case of an error setting the arrow head style.
	 */
	void setArrowHeadStyle(ArrowHeadStyle style) throws ViewEngineException {
		// The order of ArrowHeadStyle constants must match the native values, as with the
		// position.
		this.asynchronousRunner.setArrowHeadStyle(this.document.handle, this.handle, style.ordinal());
	}

	/**
	 * Gets the arrow head style.
	 * 
	 * @return Arrow head style.
	 * @throws ViewEngineException
	 *             Thrown in case of an error getting the arrow head style.
	 */
	ArrowHeadStyle getArrowHeadStyle() throws ViewEngineException {
		int nFlags = this.neutralRunner.getArrowHeadStyle(this.document.handle, this.handle);
		// A native value outside ArrowHeadStyle's range throws ArrayIndexOutOfBoundsException.
		return ArrowHeadStyle.values()[nFlags];
	}

	/**
	 * Sets the new image of the image annotation.
	 * 
	 * @param filename
	 *            The name of the image file indicating the new image.
	 * @throws ViewEngineException
	 *             Thrown in case of an error setting the new image.
	 */
	void setNewImage(String filename) throws ViewEngineException {
		// Only the file name is handed over; the image file is read on the native side.
		this.asynchronousRunner.setImage(this.document.handle, this.handle, filename);
	}

	/**
	 * Sets the raw image data of the ImageAnnotation
	 * 
	 * @param buffer
	 *            - the byte[] to be set
	 * @throws ViewEngineException
	 *             Thrown in case of an error setting the image buffer.
	 */
	void setBuffer(byte[] buffer) throws ViewEngineException {
		this.asynchronousRunner.setImageBuffer(this.document.handle, this.handle, buffer);
	}

	/**
	 * Returns a byte[] filled with the raw image data of the
	 * ImageAnnotation
	 * 
	 * @return the byte[] containing the raw image data
	 * @throws ViewEngineException
	 *             Thrown in case of an error getting the image buffer.
	 */
	byte[] getBuffer() throws ViewEngineException {
		return this.neutralRunner.getImageBuffer(this.document.handle, this.handle);
	}
	
	/**
	 * Sets the rotation angle.
	 * 
	 * @param angle
	 *            Angle of rotation in degree.
	 * @throws ViewEngineException
	 *             Thrown in case of an error setting the rotation.
	 */
	void setRotation(double angle) throws ViewEngineException {
		this.asynchronousRunner.setRotation(this.document.handle, this.handle, angle);
	}

	/**
	 * Gets the rotation angle.
	 * 
	 * @return Angle of rotation in degree.
	 * @throws ViewEngineException
	 *             Thrown in case of an error retrieving the rotation.
	 */
	double getRotation() throws ViewEngineException {
		return this.neutralRunner.getRotation(this.document.handle, this.handle);
	}

	/**
	 * Sets the new position of the annotation.
	 * 
	 * @param pos
	 *            The postion to be set.
	 * @throws ViewEngineException
	 *             Thrown in case of an error setting the position of the
	 *             annotation.
	 */
	void setAnnoPosition(VEPoint pos)	throws ViewEngineException {
		this.asynchronousRunner.setPosition(this.document.handle, this.handle, pos.getX(), pos.getY());
	}

	/**
	 * Gets the position of the annotation
	 * 
	 * @return Position of the annotation.
	 * @throws ViewEngineException
	 *             - thrown when an error occurs.
	 */
	VEPoint getAnnoPosition()	throws ViewEngineException {
		// The position is read through a temporary native point object that is closed once copied.
		int positionHandle = this.neutralRunner.getPosition(this.document.getHandle(), this.handle);
		VEPointInternal vei = new VEPointInternal(
				positionHandle, document.getInvocationHandlerFactory());
		VEPoint vep = vei.getPoint();
		vei.close();
		return vep;
	}

	/**
	 * Sets the 1st point of the line.
	 * 
	 * @param pos
	 *            The postion to be set.
	 * @throws ViewEngineException
	 *             Thrown in case of an error setting the point.
	 */
	void setPoint1(VEPoint pos)	throws ViewEngineException {
		this.asynchronousRunner.setLinePoint1(this.document.handle, this.handle, pos.getX(), pos.getY());
	}

	/**
	 * Gets the 1st point of the line.
	 * 
	 * @return The 1st point of the line.
	 * @throws ViewEngineException
	 *             Thrown in case of an error getting the point.
	 */
	VEPoint getPoint1() throws ViewEngineException {
		// Each line point is copied out of a temporary native point that is then closed.
		int linePoint1Handle = this.neutralRunner.getLinePoint1(this.document.handle, this.handle);
		VEPointInternal vei = new VEPointInternal(linePoint1Handle, document.getInvocationHandlerFactory());
		VEPoint vep = vei.getPoint();
		vei.close();
		return vep;
	}

	/***************************************************************************
	 * Sets the 2nd point of the line.
	 * 
	 * @param pos
	 *            The postion to be set.
	 * @throws ViewEngineException
	 *             Thrown in case of an error setting the point.
	 */
	void setPoint2(VEPoint pos) throws ViewEngineException {
		this.asynchronousRunner.setLinePoint2(this.document.handle, this.handle, pos.getX(), pos.getY());
	}

	/***************************************************************************
	 * Gets the 2nd point of the line.
	 * 
	 * @return The 2nd point of the line.
	 * @throws ViewEngineException
	 *             Thrown in case of an error getting the point.
	 */
	VEPoint getPoint2() throws ViewEngineException {
		int linePoint2Handle = this.neutralRunner.getLinePoint2(this.document.handle, this.handle);
		VEPointInternal vei = new VEPointInternal(
				linePoint2Handle, document.getInvocationHandlerFactory());
		VEPoint vep = vei.getPoint();
		vei.close();
		return vep;
	}

	/**
	 * Sets the line style.
	 * 
	 * @param style
	 *            The new line style.
	 * @throws ViewEngineException
	 *             Thrown in case of an error setting the line style.
	 */
	void setLineStyle(LineStyle style) throws ViewEngineException {
		// The ordinal is passed natively, so the order of LineStyle constants must match the
		// native values.
		this.asynchronousRunner.setLineStyle(this.document.handle, this.handle, style.ordinal());
	}

	/**
	 * Gets the line style.
	 * 
	 * @return Line style.
	 * @throws ViewEngineException
	 *             Thrown in case of an error getting the line style.
	 */
	LineStyle	getLineStyle() throws ViewEngineException {
		int style = this.neutralRunner.getLineStyle(this.document.handle, this.handle);
		// A native value outside LineStyle's range throws ArrayIndexOutOfBoundsException.
		return LineStyle.values()[style];
	}

	/**
	 * Sets the line width.
	 * 
	 * @param width
	 *            The new line width.
	 * @throws ViewEngineException
	 *             Thrown in case of an error setting the line width.
	 */
	void setLineWidth(int width) throws ViewEngineException {
		this.asynchronousRunner.setLineWidth(this.document.handle, this.handle, width);
	}

	/**
	 * Gets the line width.
	 * 
	 * @return Line width.
	 * @throws ViewEngineException
	 *             Thrown in case of an error getting the line width.
	 */
	int getLineWidth() throws ViewEngineException {
		return this.neutralRunner.getLineWidth(this.document.handle, this.handle);
	}

	/**
	 * Sets the new text of the annotation.
	 * 
	 * @param text
	 *            The new text of the annotation.
	 * @throws ViewEngineException
	 *             Thrown in case of an error setting the new text.
	 */
	void setText(String text) throws ViewEngineException {
		this.asynchronousRunner.setText(this.document.handle, this.handle, text);
	}

	/**
	 * Gets the text of the annotation.
	 * 
	 * @return Text of the annotation.
	 * @throws ViewEngineException
	 *             Thrown in case of an error getting the text.
	 */
	String getText()	throws ViewEngineException {
		return this.neutralRunner.getText(this.document.handle, this.handle);
	}

	/**
	 * Sets whether the background of the text annotation is transparent.
	 * <code>true</code> means background is transparent, <code>false</code>
	 * means background is not transparent.
	 * 
	 * @param curTransparent
	 * @throws ViewEngineException
	 *             Thrown in case of an error setting the new transparency.
	 */
	void setTransparent(boolean curTransparent)	throws ViewEngineException {
		this.asynchronousRunner.setTransparency(this.document.handle, this.handle, curTransparent);
	}

	/**
	 * Gets whether the background of the text annotation is transparent.
	 * <code>true</code> means background is transparent, <code>false</code>
	 * means background is not transparent.
	 * 
	 * @throws ViewEngineException
	 *             Thrown in case of an error getting the transparency.
	 */
	boolean isTransparent() throws ViewEngineException {
		return this.neutralRunner.getTransparency(this.document.handle, this.handle);
	}

	/**
	 * Sends name, size, pitch, weight and the underscore, italic and strike-out flags in one call,
	 * in that order.
	 */
	void setFontInformation(VEFontInformation curFi)	throws ViewEngineException	{
		this.asynchronousRunner.setFontInformation(this.document.handle, this.handle, curFi.getFontName(), curFi.getFontSize(), curFi.getFontPitch(), curFi.getFontWeight(),
				curFi.isUnderscore(), curFi.isItalic(), curFi.isStrikeOut());
	}

	VEFontInformation getFontInformation() throws ViewEngineException {
		// Font data is copied from a temporary native object, which is then closed.
		int fontInformationHandle = this.neutralRunner.getFontInformation(this.document.handle, this.handle);
		VEFontInformationInternal veFontInternal = new VEFontInformationInternal(fontInformationHandle, document.getInvocationHandlerFactory());
		VEFontInformation vefi = veFontInternal.getFontInformation();
		veFontInternal.close();
		return vefi;
	}
}
