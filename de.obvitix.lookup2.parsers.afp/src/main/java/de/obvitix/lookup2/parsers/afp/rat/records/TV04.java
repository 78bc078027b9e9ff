/*
 * Record labelled with its id and the trimmed value of its FileName child; unlike TV01, the name
 * is never shortened.
 */
package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.rat.fields.FileNameTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class TV04 extends RichRecordContext
{
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP RAT)");

	public TV04(L2ParentElement parentElement, RichRecordTpl template)
	{
		super(parentElement, template);
	}

	@Override
	public String getLabel()
	{
		try
		{
			return getId() + ": " + ((RichField) findDownTpl(FileNameTpl.class)).getValue().toString().trim();
		}
		catch (L2Exception e)
		{
			// If the file name can't be read, the error is logged with the window's hash code, the
			// record is marked and the base label is shown.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			setMarker(Marker.ERROR);
			return super.getLabel();
		}
	}
}
