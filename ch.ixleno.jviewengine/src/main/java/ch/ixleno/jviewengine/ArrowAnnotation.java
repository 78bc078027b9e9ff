package ch.ixleno.jviewengine;

import ch.ixleno.jviewengine.enums.ArrowHeadPosition;
import ch.ixleno.jviewengine.enums.ArrowHeadStyle;

/**
 * Line annotation that also exposes the arrow head settings of Annotation publicly.
 */
public class ArrowAnnotation extends LineAnnotation {

	ArrowAnnotation(int handle, Document document) {
		super(handle, document);
	}

    /**
     * Sets the position of the arrow head.
     *
     * @param position
     *            ::arrow_head_pos_left indicates a left arrow head.
     *            ::arrow_head_pos_right indicates a right arrow head.
     *            ::arrow_head_pos_both indicates a double arrow head.
     *            ::arrow_head_pos_default indicates left arrow head.
     *
     * @throws ViewEngineException
     */
    public void setArrowHeadPosition(ArrowHeadPosition position) throws ViewEngineException
    {
        // Forwards the ordinal of the position to the native library on the worker thread.
        super.setArrowHeadPosition(position);
    }

    /**
     * Gets the arrow head position.
     *
     * @return ::arrow_head_pos_left indicates a left arrow head.
     *         ::arrow_head_pos_right indicates a right arrow head.
     *         ::arrow_head_pos_both indicates a double arrow head.
     *
     * @throws ViewEngineException
     */
    public ArrowHeadPosition getArrowHeadPosition() throws ViewEngineException
    {
        // Read on any thread; a native value outside the enum range throws
        // ArrayIndexOutOfBoundsException.
        return super.getArrowHeadPosition();
    }

    /**
     * Sets the style of the arrow head.
     *
     * @param style
     *            ::arrow_head_style_filled indicates a filled arrow head.
     *            ::arrow_head_style_wire indicates a arrow head drawn with a pen.
     *            ::arrow_head_style_default indicates a filled arrow head.
     *
     * @throws ViewEngineException
     */
    public void setArrowHeadStyle(ArrowHeadStyle style)
        throws ViewEngineException    {
    	// Forwards the ordinal of the style to the native library on the worker thread.
    	super.setArrowHeadStyle(style);
    }

    /***************************************************************************
     * Gets the arrow head style.
     *
     * @return ::arrow_head_style_filled indicates a filled arrow head.
     *         ::arrow_head_style_wire indicates a arrow head drawn with a pen.
     *
     * @throws ViewEngineException
     */
    public ArrowHeadStyle getArrowHeadStyle()
        throws ViewEngineException
    {
    	// Read on any thread; a native value outside the enum range throws
    	// ArrayIndexOutOfBoundsException.
    	return super.getArrowHeadStyle();
    }

}
