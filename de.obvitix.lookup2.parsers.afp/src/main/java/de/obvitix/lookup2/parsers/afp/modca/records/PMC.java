/*
 * Record context for a page modification control, labelled with its id followed by the trimmed PMC
 * id value, as in "id: value". If reading that value fails, the error is logged and this record
 * itself is marked ERROR. The label then falls back to the inherited one, which is also used when
 * no PMC id field is found.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.modca.fields.PMCidTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecordContext;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class PMC extends RichAFPRecordContext
{
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
	
	public PMC(L2ParentElement parentElement, RichRecordTpl template)
	{
		super(parentElement, template);
	}
	
	@Override
	public String getLabel()
	{
		RichField pmcId = findDownTpl(PMCidTpl.class);
		if(pmcId!=null)
		{
			try
			{
				return getId()+": "+pmcId.getValue().toString().trim();
			}
			catch(L2Exception e)
			{
				LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
				setMarker(Marker.ERROR);
			}
		}
		return super.getLabel();
	}
}
