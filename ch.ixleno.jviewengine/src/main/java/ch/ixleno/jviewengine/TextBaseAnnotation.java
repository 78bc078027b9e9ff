/*
 * Public property API shared by text-like annotations. Each override only forwards to the base
 * Annotation, while position and text color are named accessors for the base annotation position
 * and foreground color. Instances come only from code in this package through the package-private
 * constructors, which pass the id and document straight to Annotation.
 */
package ch.ixleno.jviewengine;

public abstract class TextBaseAnnotation extends Annotation {

	TextBaseAnnotation(int annoId, Document document) {
		super(annoId, document);
	}

	@Override
	public VEColor getBackgroundColor() throws ViewEngineException {
		return super.getBackgroundColor();
	}

	@Override
	public void setBackgroundColor(VEColor backgroundColor)
			throws ViewEngineException {
		super.setBackgroundColor(backgroundColor);
	}

	@Override
	public VEFontInformation getFontInformation() throws ViewEngineException {
		return super.getFontInformation();
	}

	@Override
	public void setFontInformation(VEFontInformation fontInformation)
			throws ViewEngineException {
		super.setFontInformation(fontInformation);
	}
	
	/**
	 * Position is read and written through the base annotation position, under a public name.
	 */
	public VEPoint getPosition() throws ViewEngineException {
		return this.getAnnoPosition();
	}
	
	public void setPosition(VEPoint position) throws ViewEngineException {
		this.setAnnoPosition(position);
	}

	@Override
	public double getRotation() throws ViewEngineException {
		return super.getRotation();
	}

	@Override
	public void setRotation(double rotation) throws ViewEngineException {
		super.setRotation(rotation);
	}

	@Override
	public String getText() throws ViewEngineException {
		return super.getText();
	}

	@Override
	public void setText(String text) throws ViewEngineException {
		super.setText(text);
	}
	
	/**
	 * Text color is stored as the annotation's foreground color, so both accessors reach the same
	 * value.
	 */
	public VEColor getTextColor() throws ViewEngineException {
		return this.getForegroundColor();
	}
	
	public void setTextColor(VEColor textColor) throws ViewEngineException {
		this.setForegroundColor(textColor);
	}

	@Override
	public boolean isTransparent() throws ViewEngineException {
		return super.isTransparent();
	}

	@Override
	public void setTransparent(boolean transparent) throws ViewEngineException {
		super.setTransparent(transparent);
	}
}
