/*
 * Closes a form map during parsing. After the base read, it takes the most recent object from the
 * global context. If that object is a FormMap, it compares token names when checking is enabled,
 * then calls the FormMap's rewind with this record. Anything else, including no object, is logged
 * as an unexpected structured field sequence, and the record is marked as an error.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.SFNameCheckModes;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_FMNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.FormMap;
import de.obvitix.lookup2.parsers.afp.objects.IResource;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import java.util.Objects;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class EFM extends EndRecord {
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)"); //$NON-NLS-1$

	public EFM(L2ParentElement pParentElement, RichRecordTpl pTemplate) {
		super(pParentElement, pTemplate);
	}

	@Override
	protected Class<? extends RichFieldTpl> getNameFieldClass() {
		return BSF_FMNameTpl.class;
	}
	
	@Override
	public boolean afterRead() {
		// The inherited afterRead result is what this method returns; the steps below only log,
		// set a marker or rewind.
		boolean superAfterRead = super.afterRead();
		
		L2DOMObject mostRecentObject = (L2DOMObject)getGlobalContextVariable("MOST_RECENT_OBJECT"); //$NON-NLS-1$
		if (mostRecentObject instanceof FormMap) {
			// check that begin and end names match
			if (((AFPParserFactory)getContext().get(L2ParserFactory.class)).getSfNameCheckMode() != SFNameCheckModes.NONE &&
					(getShortName() != null && !getShortName().equals("*"))) {
				// Unlike EDT and EGR, every mode other than NONE compares the token name with the
				// short name. The check is skipped when the short name is null or "*".
				String objectName;
				String endName;
				objectName = ((IResource)mostRecentObject).getTokenName();
				endName = getShortName();
				
				// A FormMap without a token name counts as a mismatch. A mismatch is only logged
				// at info level and does not mark the record.
				if (!Objects.equals(objectName, endName)) {
					LOGGER.info(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, Messages.getString("BEGIN_END_NAMES_DONT_MATCH"), //$NON-NLS-1$
							new String[] {endName != null ? endName : "{}", objectName != null ? objectName : "{}"});  //$NON-NLS-1$//$NON-NLS-2$
				}
			}
			
			((FormMap)mostRecentObject).rewind(this);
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
