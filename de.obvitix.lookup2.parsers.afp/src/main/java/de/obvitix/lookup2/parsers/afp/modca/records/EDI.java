package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.SFNameCheckModes;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_IndxNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.DocumentIndex;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import java.util.Objects;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Represents an EDI (End Document Index) record.
 */
public class EDI extends EndRecordFQN {

    /**
     * LOGGER
     */
    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)"); //$NON-NLS-1$

    /**
     * Constructs a new Object.
     *
     * @param parent the parent
     * @param parserTpl the template
     */
	public EDI(
            final L2ParentElement parent,
			final RichRecordTpl parserTpl) {
        super(parent, parserTpl);
    }

    /**
     * @see de.obvitix.lookup2.parsers.afp.modca.records.EndRecord#getNameFieldClass()
     */
    @Override
	protected Class < ? extends RichFieldTpl > getNameFieldClass() {
		// EndRecord uses this template class to locate the index name field.
		return BSF_IndxNameTpl.class;
	}

    /**
     * Checks that this end record closes the most recent document index
     * and rewinds that object.
     */
	@Override
	public boolean afterRead() {
		final boolean proceed = super.afterRead();
		// The object most recently opened is read from the global context and must be the
		// DocumentIndex that this EDI closes.
		final L2DOMObject obj = (L2DOMObject) this.getGlobalContextVariable("MOST_RECENT_OBJECT");

		if (obj instanceof DocumentIndex) {
			//	double check for name matching
			if ( ( (AFPParserFactory) this.getContext().get(L2ParserFactory.class)).getSfNameCheckMode()
						     != SFNameCheckModes.NONE
                        && this.getShortName() != null
                        && !this.getShortName().equals("*") ) {
				String nameToCheckAgainst, nameToCheck;
                // TOKEN mode compares token names; every other mode compares long names derived
                // from the FQN.
                if ( ( (AFPParserFactory) this.getContext().get(L2ParserFactory.class)).getSfNameCheckMode() == SFNameCheckModes.TOKEN ) {
                    nameToCheckAgainst	= ( (DocumentIndex) obj).getTokenName();
                    nameToCheck			= this.getShortName();
                }
                else {
					nameToCheckAgainst	= ( (DocumentIndex) obj).getLongName();
                    nameToCheck			= this.getLongName();
                }

                // A missing index-side name counts as a mismatch; a mismatch is only logged at
                // info level.
                if ( !Objects.equals(nameToCheckAgainst, nameToCheck) ) {
					LOGGER.info( this.getContextVariable(MTrimmedWindow.class).hashCode(),
						this.getId(),
						this,
						Messages.getString("BEGIN_END_NAMES_DONT_MATCH"), //$NON-NLS-1$
						new String[] {
                            nameToCheck != null ? nameToCheck : "{}", //$NON-NLS-1$
							nameToCheckAgainst != null ? nameToCheckAgainst : "{}" } ); //$NON-NLS-1$

                }
            }

			//	rewind the document index to this end record
            ( (DocumentIndex) obj).rewind(this);
        }
		else {
			// When the open object is not a DocumentIndex, the parent label of that object, or
			// "{none}", is logged and the record is marked as an error.
			LOGGER.error( this.getContextVariable(MTrimmedWindow.class).hashCode(),
						this.getId(),
						this,
						Messages.getString("UNEXPECTED_STRUCTURED_FIELD_SEQUENCE"), //$NON-NLS-1$
						new String[] {
                            obj == null ? "{none}" : obj.getParent().getLabel() } )  ; //$NON-NLS-1$

            this.setMarker( Marker.ERROR );
		}

		return proceed;
	}
}
