/*
 * Closes a document during parsing. After the base read, it takes the most recent object from the
 * global context. If that object is a Document, it may compare the Document's name with this
 * record's name, then calls the Document's rewind with this record. Any other object, or none, is
 * logged as an unexpected structured field sequence, and the record is marked as an error.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.SFNameCheckModes;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_DocNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.Document;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import java.util.Objects;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class EDT extends EndRecordFQN {
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)"); //$NON-NLS-1$

	public EDT(L2ParentElement pParentElement, RichRecordTpl pTemplate) {
		super(pParentElement, pTemplate);
	}

	@Override
	protected Class<? extends RichFieldTpl> getNameFieldClass() {
		return BSF_DocNameTpl.class;
	}
	
	@Override
	public boolean afterRead() {
		// The base afterRead result is returned unchanged, whatever the name and sequence checks
		// below find.
		boolean superAfterRead = super.afterRead();
		
		L2DOMObject mostRecentObject = (L2DOMObject)getGlobalContextVariable("MOST_RECENT_OBJECT"); //$NON-NLS-1$
		if (mostRecentObject instanceof Document) {
			// check that begin and end names match
			if (((AFPParserFactory)getContext().get(L2ParserFactory.class)).getSfNameCheckMode() != SFNameCheckModes.NONE &&
					(getShortName() != null && !getShortName().equals("*"))) {
				// The check is skipped in mode NONE, or when the short name is null or "*". The
				// short name decides this even in long-name mode. TOKEN mode pairs the token name
				// with the short name; any other mode pairs the long names.
				String objectName;
				String endName;
				if (((AFPParserFactory)getContext().get(L2ParserFactory.class)).getSfNameCheckMode() == SFNameCheckModes.TOKEN) {
					objectName = ((Document)mostRecentObject).getTokenName();
					endName = getShortName();
				} else {
					objectName = ((Document)mostRecentObject).getLongName();
					endName = getLongName();
				}
				// A Document without a name counts as a mismatch; the null guards below show it
				// as "{}".
				if (!Objects.equals(objectName, endName)) {
					LOGGER.info(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, Messages.getString("BEGIN_END_NAMES_DONT_MATCH"), //$NON-NLS-1$
							new String[] {endName != null ? endName : "{}", objectName != null ? objectName : "{}"});  //$NON-NLS-1$//$NON-NLS-2$
				}
			}
			
			((Document)mostRecentObject).rewind(this);
		} else {
			// Reports the parent label of the object that was open, or "{none}" when the context
			// held no object.
			LOGGER.error(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, Messages.getString("UNEXPECTED_STRUCTURED_FIELD_SEQUENCE"), //$NON-NLS-1$
					new String[] {mostRecentObject == null ? "{none}" : mostRecentObject.getParent().getLabel()});
			setMarker(Marker.ERROR);
		}
		
		return superAfterRead;
	}
}
