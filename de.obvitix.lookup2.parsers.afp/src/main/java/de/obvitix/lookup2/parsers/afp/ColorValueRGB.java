/*
 * A field that shows one RGB component as a percentage of the largest value its bit width allows,
 * with the bit count taken from the context variable named at construction. Unlike ColorValueCMYK
 * it stores nothing: each printValue call reads the width and the value again and formats the
 * result.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.text.NumberFormat;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class ColorValueRGB extends RichField
{
    private static final CdoLogger LOGGER = new CdoLogger ("Parser (AFP MO:DCA)");

    private final String colSizeClassName;
    
    public ColorValueRGB (L2ParentElement parentElement, RichFieldTpl template, String colSizeClassName)
    {
        super (parentElement, template);
        this.colSizeClassName = colSizeClassName;
    }

    @Override
    public String printValue ()
    {
        // This read sits outside the try block, so only L2Exception failures from reading the
        // value itself are caught below.
        int bits = (int)((L2RichValue)getContextVariable (this.colSizeClassName)).asLong ();
        long content = 0;
        double intensity = 0;
        
        try
        {
            content = getValue().asLong();
            // With bits 8 and a raw value of 255 this gives 255 / 255 = 1.0, printed as 100.0% in
            // an English locale.
            intensity = getValue().asDouble() / (Math.pow(2, bits) - 1);
        }
        catch (L2Exception e)
        {
            // After logging, the parent is marked as an error and the string is still built from
            // the zero defaults, e.g. "0.0% (dec. 0 / 255.0)" for 8 bits.
            LOGGER.fatal (getContextVariable (MTrimmedWindow.class).hashCode (), getId (), this, e.getLocalizedMessage(), e);
            getParent ().setMarker (Marker.ERROR);
        }
        
        NumberFormat nf = NumberFormat.getPercentInstance();
        nf.setMinimumFractionDigits (1);
        
        return new StringBuilder (nf.format(intensity)).append(" (dec. ").append(content).append (" / ").append (Math.pow(2, bits) - 1).append (")").toString();
    }
}
