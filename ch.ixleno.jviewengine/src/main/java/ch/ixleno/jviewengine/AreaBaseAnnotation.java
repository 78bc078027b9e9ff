/*
 * Maps an area's color to the native background color and its position to the bounding rectangle,
 * reading and writing through the native layer on each call rather than through the public fields.
 */
package ch.ixleno.jviewengine;

public abstract class AreaBaseAnnotation extends Annotation {

	public VEColor		color;

    public VERectangle	position;

    
	AreaBaseAnnotation(int handle, Document document) {
		super(handle, document);
	}

	public VEColor getColor() throws ViewEngineException    {
        return this.getBackgroundColor();
    }

    public void		setColor(VEColor color) throws ViewEngineException    {
        this.setBackgroundColor(color);
    }

    public VERectangle  getPosition() throws ViewEngineException    {
        return this.getBoundingRectangle();
    }

    public void	setPosition(VERectangle rectangle) throws ViewEngineException    {
        this.setRectangle(rectangle);
    }
}
