/*
 * Record for a structured field that is treated as unknown. After reading, it logs a warning with
 * the printed field code and flags itself with the error marker; its label appends that code to
 * the id. SDFxTpl creates it and supplies the FieldCodeTpl element that both methods look up.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.ioca.fields.FieldCode;
import de.obvitix.lookup2.parsers.afp.ioca.fields.FieldCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class SDFx extends RichRecord
{
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
	
	public SDFx(L2ParentElement rootElement, RichRecordTpl tpl)
	{
		super(rootElement, tpl);
	}
	
	@Override
	public boolean afterRead()
	{
		boolean proceed = super.afterRead();
		// If the inherited step stops reading, the method returns at once, without logging or
		// marking.
		if (proceed == false)
		{
			return proceed;
		}
		
		FieldCode oc = (FieldCode)this.findDownTpl(FieldCodeTpl.class);
		if (oc != null)
		{
			LOGGER.warn(this.getContextVariable(MTrimmedWindow.class).hashCode(), this.getClass().getSimpleName(), this,
				Messages.getString("UNKNOWN_DRAWING_ORDER"), new String[]{ oc.printValue() });
		}
		// The error marker is set even when no field code element is found, so every record that
		// gets past the inherited step is flagged.
		this.setMarker(Marker.ERROR);
		return proceed;
	}
	
	@Override
	public String getLabel()
	{
		FieldCode oc = (FieldCode)this.findDownTpl(FieldCodeTpl.class);
		// With id X and a code printing as P, the label is "X (P)"; without a field code element,
		// the inherited label is used.
		return oc != null ? 
			this.getId() + " (" + oc.printValue() + ")" :
				super.getLabel();	
	}

}
