/*
 * Record type built by the target color-space templates. After reading, it publishes its
 * color-space value as the context variable CMTTargetColorSpaceVariable. For color space 6 it also
 * derives CMTTargetHighlightColorValueGroupLength from color size 2, for later color-value records
 * to use. Errors raised while reading field values are logged and mark the record as an error
 * instead of propagating.
 */
package de.obvitix.lookup2.parsers.afp.cmt.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class Target_ColSpce extends RichRecord
{
  private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP CMT)");
  
  public final static String CMT_TARGET_COLOR_SPACE_VAR = "CMTTargetColorSpaceVariable";
  public final static String CMT_TARGET_HIGHLIGHT_LENGTH = "CMTTargetHighlightColorValueGroupLength";
  /**
   * Fixed length of 9, shared by the target color-space templates such as the CIELAB one.
   */
  public static final FixedLengthTpl LENGTH_9 = new FixedLengthTpl(Integer.valueOf(9));
	public Target_ColSpce(L2ParentElement parent, RichRecordTpl template)
  {
	  super(parent, template);
  }
	
  @Override
  public boolean afterRead()
  {
    //Save color space value
    RichField colorSpace = (RichField)findDownTpl(ColorSpaceTpl.class);
    try
    {
      setContextVariable(CMT_TARGET_COLOR_SPACE_VAR, colorSpace.getValue());
      
      // For example, color space 6 with a color size 2 of 0 stores 2, and with a color size 2 of 1
      // stores 3. Any other color space leaves the length variable untouched.
      if(colorSpace.getValue().asLong() == 6L)
      {
        //Highlight color value group length depends on color-size2
        setContextVariable(CMT_TARGET_HIGHLIGHT_LENGTH,
            ((RichField)findDownTpl(ColorSize2Tpl.class)).getValue().asLong() > 0L
            ? ValueFactory.createValue(Integer.valueOf(3)) : ValueFactory.createValue(Integer.valueOf(2)));
      }
    }
    catch (L2Exception e)
    {
      // If reading the color space fails, neither context variable is set.
      LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), colorSpace.getId(), colorSpace, e.getLocalizedMessage(), e);
      setMarker(Marker.ERROR);
    }
    
    return false;
  }
}
