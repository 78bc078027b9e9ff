/*
 * Record whose label and search text are built from its Name child, each prefixed with the
 * record's id. If the name can't be read, the error is logged, this record is marked as an error,
 * and the base text is used instead.
 */
package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.rat.fields.NameTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class TV01 extends RichRecordContext
{
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP RAT)");

	public TV01(L2ParentElement parentElement, RichRecordTpl template)
	{
		super(parentElement, template);
	}

	@Override
	public String getLabel()
	{
		try
		{
			String value = ((RichField) findDownTpl(NameTpl.class)).getValue().toString().trim();

			// Names under 32 characters are kept whole; longer ones are cut to 32, trimmed and
			// given "...", so a 40-character name shows its first 32 characters plus "...". A name
			// of exactly 32 characters also gets the suffix.
			int length = Math.min(32, value.length());
			String name = length < 32 ? value : value.substring(0, 32).trim() + "...";

			return getId() + ": " + name;
		}
		catch (L2Exception e)
		{
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			setMarker(Marker.ERROR);
			return super.getLabel();
		}
	}

	@Override
	public String searchableString()
	{
		try
		{
			// Unlike the label, this uses the full trimmed name, with no cut at 32.
			return getId() + ": " + ((RichField) findDownTpl(NameTpl.class)).getValue().toString().trim();
		}
		catch (L2Exception e)
		{
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			setMarker(Marker.ERROR);
			return super.searchableString();
		}
	}
}
