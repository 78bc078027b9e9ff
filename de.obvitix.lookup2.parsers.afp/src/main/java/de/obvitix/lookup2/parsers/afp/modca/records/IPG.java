/*
 * Gives page-related records a label built from the page name field, falling back to the base
 * label. getLabel looks up the PGNameTpl field and, when it exists and decodes, returns the id and
 * the trimmed name. A missing field yields the base label. A decoding failure logs, marks the
 * record ERROR and also yields the base label, so each failing call repeats the log and the
 * marking.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.modca.fields.PGNameTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecordContext;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class IPG extends RichAFPRecordContext
{
	private static final CdoLogger LOGGER = new CdoLogger( "Parser (AFP MO:DCA)" );
	
    public IPG(L2ParentElement parentElement, RichRecordTpl template)
    {
        super(parentElement, template);
    }
    
    @Override
    public String getLabel()
    {
      RichField pageName = (RichField)findDownTpl( PGNameTpl.class );
      if (pageName != null)
      {
      	try
  		{
  			// Example: id "IPG" and page name "P1  " give "IPG: P1".
  			return getId() +": "+pageName.getValue().asString().trim();
  		}
  		catch ( L2Exception e )
  		{
  			LOGGER.fatal( getContextVariable( MTrimmedWindow.class ).hashCode(), getId(), this, e.getLocalizedMessage(), e );
  			setMarker( Marker.ERROR );
  			return super.getLabel();
  		}
      }
      else
      {
          return super.getLabel();
      }
    }
}
