/*
 * Closes an image during parsing. After the base read, it takes the most recent object from the
 * global context. If that object is an Image, it compares token names when checking is enabled,
 * then calls the Image's rewind with this record. Any other object, or none, is logged as an
 * unexpected structured field sequence, and the record is marked as an error.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.SFNameCheckModes;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_ImoNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.IResource;
import de.obvitix.lookup2.parsers.afp.objects.Image;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import java.util.Objects;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class EII extends EndRecord {
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)"); //$NON-NLS-1$
	
	public EII(L2ParentElement pParentElement, RichRecordTpl pTemplate) {
		super(pParentElement, pTemplate);
	}

	@Override
	protected Class<? extends RichFieldTpl> getNameFieldClass() {
		return BSF_ImoNameTpl.class;
	}
	
	@Override
	public boolean afterRead() {
		// This result is returned as is; nothing below changes it.
		boolean superAfterRead = super.afterRead();
		
		L2DOMObject mostRecentObject = (L2DOMObject)getGlobalContextVariable("MOST_RECENT_OBJECT"); //$NON-NLS-1$
		if (mostRecentObject instanceof Image) {
			// check that begin and end names match
			if (((AFPParserFactory)getContext().get(L2ParserFactory.class)).getSfNameCheckMode() != SFNameCheckModes.NONE &&
					(getShortName() != null && !getShortName().equals("*"))) {
				// Any mode other than NONE compares the Image's token name with the short name,
				// and there is no long-name comparison. A null or "*" short name skips the check.
				String objectName;
				String endName;
				objectName = ((IResource)mostRecentObject).getTokenName();
				endName = getShortName();
				
				// An Image without a token name counts as a mismatch. A mismatch is only logged
				// and does not set a marker.
				if (!Objects.equals(objectName, endName)) {
					LOGGER.info(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, Messages.getString("BEGIN_END_NAMES_DONT_MATCH"), //$NON-NLS-1$
							new String[] {endName != null ? endName : "{}", objectName != null ? objectName : "{}"});  //$NON-NLS-1$//$NON-NLS-2$
				}
			}
			
			((Image)mostRecentObject).rewind(this);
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
