/*
 * A field that reads one CMYK colour component and turns it into a fraction of the largest value
 * its bit width allows. The width is not part of this field. afterRead looks it up as a context
 * variable stored under the class name given at construction, so the matching size field must
 * already be in the context when this field is read. The raw number, the width and the fraction
 * are then kept in fields, and printValue formats them as a percentage followed by the raw
 * numbers.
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

public class ColorValueCMYK extends RichField
{
    private static final CdoLogger LOGGER = new CdoLogger ("Parser (AFP MO:DCA)");

    /**
     * Key of the context variable that holds the bit count; each CMYK template passes the class
     * name of a different colour size template.
     */
    private final String colSizeClassName;
    
    private int bits;
    
    private long content;
    
    private double intensity;
    
    public ColorValueCMYK (L2ParentElement parentElement, RichFieldTpl template, String colSizeClassName)
    {
        super (parentElement, template);
        this.colSizeClassName = colSizeClassName;
    }
    
    @Override
    public boolean afterRead ()
    {
        boolean proceed = super.afterRead ();
        
        if(!proceed)
            return proceed;
        
        // bits is assigned before the try block, so it is updated even if reading the value fails;
        // only L2Exception is caught below.
        bits = (int)((L2RichValue)getContextVariable (this.colSizeClassName)).asLong ();
        
        try
        {
            content = getValue().asLong();
            // Divides by the largest value an unsigned number of this many bits can hold: with
            // bits 8 and a raw value of 128, 128 / 255 gives about 0.502.
            intensity = getValue().asDouble() / (Math.pow(2, bits) - 1);
        }
        catch (L2Exception e)
        {
            // On failure the error is logged and the parent is marked, but proceed is still
            // returned, so content and intensity keep their earlier values (zero for a new field).
            LOGGER.fatal (getContextVariable (MTrimmedWindow.class).hashCode (), getId (), this, e.getLocalizedMessage(), e);
            getParent ().setMarker (Marker.ERROR);
        }
        
        return proceed;
    }

    /**
     * @return the bits
     */
    public int getBits ()
    {
        return bits;
    }

    /**
     * @param bits the bits to set
     */
    public void setBits (int bits)
    {
        this.bits = bits;
    }

    /**
     * @return the content
     */
    public long getContent ()
    {
        return content;
    }

    /**
     * @param content the content to set
     */
    public void setContent (long content)
    {
        this.content = content;
    }

    /**
     * @return the intensity
     */
    public double getIntensity ()
    {
        return intensity;
    }

    /**
     * @param intensity the intensity to set
     */
    public void setIntensity (double intensity)
    {
        this.intensity = intensity;
    }

    /* (non-Javadoc)
     * @see de.obvitix.lookup2.parsers.impl.rich.RichField#printValue()
     */
    @Override
    public String printValue ()
    {
        // The percent instance multiplies by 100 and follows the default locale; a minimum of one
        // fraction digit makes 0.502 print as 50.2% in an English locale.
        NumberFormat nf = NumberFormat.getPercentInstance();
        nf.setMinimumFractionDigits (1);
        
        // Math.pow returns a double, so the divisor prints with a fraction: bits 8 and raw 128
        // give "50.2% (dec. 128 / 255.0)".
        return new StringBuilder (nf.format(intensity)).append(" (dec. ").append(content).append (" / ").append (Math.pow(2, bits) - 1).append (")").toString();
    }
}
