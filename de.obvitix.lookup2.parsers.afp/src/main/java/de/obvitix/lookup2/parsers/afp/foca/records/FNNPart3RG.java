/*
 * A repeating-group record whose tree label is the trimmed value of its TSIDTpl field. If reading
 * that field throws L2Exception, the error is logged against the window context. The record is
 * then marked with Marker.ERROR and falls back to the inherited label.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.foca.fields.TSIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class FNNPart3RG extends RichRecordContext
{

	private static final CdoLogger LOGGER = new CdoLogger(
			"Parser (AFP MO:DCA)");

	public FNNPart3RG(final L2ParentElement parent, final RichRecordTpl template)
	{
		super(parent, template);
	}

	@Override
	public String getLabel()
	{
		try
		{
			final RichField tsid = (RichField) this
					.findDownTpl(TSIDTpl.class);

			return tsid.getValue().toString().trim();
		}
		catch (final L2Exception e)
		{
			LOGGER.fatal(this.getContextVariable(MTrimmedWindow.class).hashCode(),
					this.getId(), this, e.getLocalizedMessage(), e);
			// The error marker is set before falling back, so the element still gets a label but
			// shows as failed.
			this.setMarker(Marker.ERROR);
			return super.getLabel();
		}
	}
}
