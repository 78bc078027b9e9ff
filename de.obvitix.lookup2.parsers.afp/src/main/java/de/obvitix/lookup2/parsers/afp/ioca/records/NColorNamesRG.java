/*
 * Record for one color name group whose label shows the color name. The label reads the CLRNAMETpl
 * element, trims its value and joins it to the record id. A read failure is logged, marks the
 * record as an error and falls back to the inherited label. NColorNamesRGTpl creates these
 * records.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.ioca.fields.CLRNAMETpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class NColorNamesRG extends RichRecord
{
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
	
	public NColorNamesRG(L2ParentElement rootElement, RichRecordTpl tpl)
	{
		super(rootElement, tpl);
	}
	
	@Override
	public String getLabel()
	{
		RichField colorName = (RichField)this.findDownTpl(CLRNAMETpl.class);
		if (colorName != null)
		{
			try
			{
				// For id X and a stored value "  Cyan  ", the label becomes "X: Cyan", since trim
				// drops the padding around the name.
				return this.getId() + ": " + colorName.getValue().toString().trim();
			}
			catch (L2Exception e)
			{
				// The log call passes the hashCode of the window from getContextVariable, plus the
				// field id. This gives getLabel a side effect: the error marker is set on each
				// failed read.
				LOGGER.fatal(this.getContextVariable(MTrimmedWindow.class).hashCode(), colorName.getId(), colorName, e.getLocalizedMessage(), e);
				this.setMarker(Marker.ERROR);
			}
		}

		// Reached when findDownTpl yields null or when reading the value threw.
		return super.getLabel();
	}

}
