/*
 * Record node for the GCHST order that builds both its label and its search string from the CP
 * field found below it, as the record id, a colon and the trimmed CP value. If no CP field is
 * found, the inherited label or search string is used. If reading the value throws, the error is
 * logged, the ERROR marker is set and the inherited text is returned.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.goca.fields.CPTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class GCHST extends RichRecord
{
	private final static CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	public GCHST(L2ParentElement parent, RichRecordTpl template)
	{
		super(parent, template);
	}

	public String getLabel()
	{
		RichField field = (RichField) findDownTpl(CPTpl.class);
		if (field != null)
		{
			try
			{
				// The value is trimmed first, so any leading and trailing spaces do not count
				// toward the 32-character cut.
				String str = field.getValue().toString().trim();
				
				// label shows at most 32 characters of the string
				int len = Math.min(32, str.length());
				// Under 32 characters the string is shown whole. Otherwise the first 32 are kept,
				// trimmed again to drop spaces left at the cut, and "..." is appended, so a
				// 40-character value gives 32 characters plus the ellipsis.
				return this.getId() + ": " + ((len < 32) ? str : str.substring(0, 32).trim() + "...");
			}
			catch (L2Exception ex)
			{
				// The log entry is keyed by the hash code of the MTrimmedWindow context variable
				// and names the CP field. After the marker is set, control falls through to the
				// inherited label.
				LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), field.getId(), field, ex.getLocalizedMessage(), ex);
				this.setMarker(Marker.ERROR);
			}
		}
		return super.getLabel();
	}

	public String searchableString()
	{
		RichField field = (RichField) findDownTpl(CPTpl.class);
		if (field != null)
		{
			try
			{
				// Unlike the label, the search text is never shortened, so a search can match the
				// whole CP value.
				return this.getId() + ": " + field.getValue().toString().trim();
			}
			catch (L2Exception ex)
			{
				// This entry names the record itself rather than the CP field as getLabel does.
				LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, ex.getLocalizedMessage(), ex);
				this.setMarker(Marker.ERROR);
			}
		}
		return super.searchableString();
	}
}
