/*
 * Builds the tree label for a highlight color record from its highlight number field and, when
 * present, its coverage field. SEC_HLGHTcTpl and SEC_HLGHTuTpl both create this record.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.ColorValueHighlightCoverageTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueHighlightNumberTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.text.NumberFormat;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Highlight set context implementation.
 */
public class SEC_HLGHT extends CSRecordContext
{
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
	
	public SEC_HLGHT(L2ParentElement parent, RichRecordTpl tpl)
	{
		super(parent, tpl);
	}


	@Override
	public String getLabel()
	{
		RichField num = (RichField) findDownTpl(ColorValueHighlightNumberTpl.class);
		RichField cov = (RichField) findDownTpl(ColorValueHighlightCoverageTpl.class);
		// These defaults stay in place when a read fails or no coverage field exists. If only the
		// coverage read fails, the number already read is kept.
		long n = 0;
		long c = 100;
		try
		{
			n = num.getValue().asLong();
			if(cov != null)
				c = cov.getValue().asLong();
		}
		catch(L2Exception e)
		{
			// The failure is logged and the record is marked as an error, but a label is still
			// returned from whatever values were read.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			setMarker(Marker.ERROR);
		}

		// A number of zero or less prints the default form, so n=0 and c=100 give ": Highlight
		// (Default, 100%)", while n=3 and c=50 give ": Highlight #3 (50%)". The number uses the
		// default locale's integer format, and the coverage is printed unformatted.
		return super.getLabel() + ": Highlight " + (n > 0 ? "#" + NumberFormat.getIntegerInstance().format(n) + " (" + c + "%)" : "(Default, " + c + "%)");
	}
}
