/*
 * A line annotation defined by two end points, a color, a line style and a width. The point, style
 * and width accessors override Annotation's only to forward to them directly, declaring them
 * public on this type.
 */
package ch.ixleno.jviewengine;

import ch.ixleno.jviewengine.enums.LineStyle;

public class LineAnnotation extends Annotation {

    LineAnnotation(int handle, Document document) {
        super(handle, document);
    }

   /**
    * The line's color is the annotation's foreground color, so getColor and setColor work directly
    * on that value.
    */
   public VEColor getColor() throws ViewEngineException {
       return getForegroundColor();
   }

    public void setColor(VEColor color) throws ViewEngineException {
        setForegroundColor(color);
    }

	@Override
	public VEPoint getPoint1() throws ViewEngineException {
		return super.getPoint1();
		
	}

	@Override
	public void setPoint1(VEPoint value) throws ViewEngineException {
		super.setPoint1(value);
		
	}

	@Override
	public VEPoint getPoint2() throws ViewEngineException {
		return super.getPoint2();
		
	}

	@Override
	public void setPoint2(VEPoint value) throws ViewEngineException {
		super.setPoint2(value);
		
	}

	@Override
	public LineStyle getLineStyle() throws ViewEngineException {
		return super.getLineStyle();
		
	}

	@Override
	public void setLineStyle(LineStyle value) throws ViewEngineException {
		super.setLineStyle(value);
		
	}

	@Override
	public int getLineWidth() throws ViewEngineException {
		return super.getLineWidth();
		
	}

	@Override
	public void setLineWidth(int value) throws ViewEngineException {
		super.setLineWidth(value);
		
	}
	
	


}
