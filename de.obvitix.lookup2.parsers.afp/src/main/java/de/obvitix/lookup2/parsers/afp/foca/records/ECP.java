package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.SFNameCheckModes;
import de.obvitix.lookup2.parsers.afp.foca.fields.BSF_CPNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EndRecord;
import de.obvitix.lookup2.parsers.afp.objects.CodePage;
import de.obvitix.lookup2.parsers.afp.objects.IResource;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Closes a code page begun earlier; the matching begin object is read from the global context
 * variable MOST_RECENT_OBJECT.
 */
public class ECP extends EndRecord 
{
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
		
	
	public ECP(L2ParentElement parentElement, RichRecordTpl template) 
	{
		super(parentElement, template);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Class<? extends RichFieldTpl> getNameFieldClass() 
	{
		// The end name is parsed with the same field template the begin record uses for its
		// code page name.
		return BSF_CPNameTpl.class;
	}

	/**
	 * Unlike FNC, the sequence check and rewind run even when the base read fails.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public boolean afterRead() 
	{
		// The result of the base check is returned unchanged; the name and sequence checks below
		// only log and mark, and never stop parsing.
		boolean proceed = super.afterRead();
				
		// -----------------------------------------------------------
		// Check for Begin (MOST_RECENT_OBJECT) ... ECP name
		
		L2DOMObject mostRecentObject = (L2DOMObject) getGlobalContextVariable("MOST_RECENT_OBJECT");
		
		// no greediness here, has to be the MO object for which this ECP ends
		if (mostRecentObject instanceof CodePage)
		{			
			// Name comparison is skipped entirely when the factory's check mode is NONE, but the
			// rewind below still runs.
			if (((AFPParserFactory)getContext().get(L2ParserFactory.class)).getSfNameCheckMode() != SFNameCheckModes.NONE)
			{
				// in case of recovery we might not have any name
				if (getShortName() != null && !getShortName().equals("*"))
				{
					// begin name
					String beginName = ((IResource) mostRecentObject).getTokenName();
					
					// end name
					String endName = getShortName();
					
					// endName is non-null here, so a begin object without a token name counts as a
					// mismatch; the guards below show it as "{}".
					if (!endName.equals(beginName))
					{
						// A mismatch is logged only at info level, with the end name first and
						// then the begin name. No marker is set, and the code page is still
						// rewound.
						LOGGER.info(getContextVariable(MTrimmedWindow.class).hashCode(),
								this.getId(),
								this,
								Messages.getString("BEGIN_END_NAMES_DONT_MATCH"),
								new String [] {(endName!=null?endName:"{}"), (beginName!=null?beginName:"{}")});
					}
				}
			}
			
			// rewind detected resources
			((CodePage)mostRecentObject).rewind(this);
		}
		else
		{
			// Any begin object other than a code page, or none at all, means this ECP arrived
			// out of sequence; the message names the parent label of that object, or "{none}".
			LOGGER.error(getContextVariable(MTrimmedWindow.class).hashCode(),
						 this.getId(),
						 this,
						 Messages.getString("UNEXPECTED_STRUCTURED_FIELD_SEQUENCE"),
						 new String [] {(mostRecentObject==null?"{none}":mostRecentObject.getParent().getLabel())});
			
			// The record is flagged as an error but parsing still continues with the base result.
			setMarker(Marker.ERROR);
		}
		
		// Only the base read decides this value; an out-of-sequence ECP still returns what the
		// base returned.
		return proceed;
	}
}
