package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.common.units.Dimension;
import de.obvitix.common.units.Point;
import de.obvitix.common.units.Region;
import de.obvitix.common.units.Units;
import de.obvitix.lookup2.parsers.afp.Orientation;
import de.obvitix.lookup2.parsers.afp.modca.fields.RefCSysTpl;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

/**
 * An object placed on a page with size, position and orientation, all measured in the base unit
 * and resolution.
 */
public interface IDimensionalObject extends L2DOMObject {

    /**
     * Get the base unit for all resolution dependent values
     * 
     * @return the base unit
     */
    Units getBaseUnit();

    /**
     * Get the unit resolution
     * 
     * @return the unit resolutions
     */
    Point getResolution();

    /**
     * Get the respective size
     * 
     * @return the size
     */
    Dimension getSize();

    /**
     * Get the origin point
     * 
     * @return the origin point
     */
    Point getOrigin();

    /**
     * Get the region
     * 
     * @return the region
     */
    Region getRegion();
    
    /**
     * Get the orientation
     * 
     * @return the orientation
     */
    Orientation getOrientation();

    /**
     * Get the inner origin point
     * 
     * @return the origin point
     */
    Point getInnerOrigin();
    
    /**
     * Get the inner orientation
     * 
     * @return the orientation
     */
    Orientation getInnerOrientation();

    /**
     * Get the reference coordinate system
     * 
     * @return the reference coordinate system values
     */
    RefCSysTpl.RefCSysValues getReferenceCoordinateSystem();
    
    /**
     * Determines if this object can be selected.
     * 
     * @return true if this object is selectable
     */
    boolean isSelectable();

}
