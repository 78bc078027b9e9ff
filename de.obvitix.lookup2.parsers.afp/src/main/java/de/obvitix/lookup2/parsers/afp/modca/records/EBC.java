package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.SFNameCheckModes;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_BCdoNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.Barcode;
import de.obvitix.lookup2.parsers.afp.objects.IResource;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import java.util.Objects;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Represents an EBC (End Bar Code Object) record.
 */
public class EBC extends EndRecordFQN {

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
	public EBC(
            final L2ParentElement parent,
			final RichRecordTpl parserTpl) {
        super(parent, parserTpl);
    }

    /**
     * @see de.obvitix.lookup2.parsers.afp.modca.records.EndRecord#getNameFieldClass()
     */
	@Override
	protected Class < ? extends RichFieldTpl > getNameFieldClass() {
		// EndRecord uses this template class to find the name field of the bar code end record.
		return BSF_BCdoNameTpl.class;
	}

    /**
     * Checks that this end record closes the most recent bar code object
     * and rewinds that object.
     */
	@Override
	public boolean afterRead() {
		final boolean proceed = super.afterRead();
		// The object most recently opened by a begin record is read from the global context and is
		// expected to be the bar code that this record closes.
		final L2DOMObject obj = (L2DOMObject) this.getGlobalContextVariable("MOST_RECENT_OBJECT");

		if (obj instanceof Barcode) {
			//	double check for name matching
            if ( ( (AFPParserFactory) this.getContext().get(L2ParserFactory.class)).getSfNameCheckMode()
                                                != SFNameCheckModes.NONE
                        && this.getShortName() != null
                        && !this.getShortName().equals("*") ) {
                String nameToCheckAgainst, nameToCheck;
                // TOKEN mode compares the short token names; every other mode compares the long
                // FQN-derived names.
                if ( ( (AFPParserFactory) this.getContext().get(L2ParserFactory.class)).getSfNameCheckMode() == SFNameCheckModes.TOKEN ) {
				    nameToCheckAgainst	= ( (IResource) obj).getTokenName();
                    nameToCheck			= this.getShortName();
                }
                else {
					nameToCheckAgainst	= ( (IResource) obj).getLongName();
                    nameToCheck			= this.getLongName();
                }

                // Either name may be null and is compared null-safely; a
                // mismatch is only logged at info level and parsing continues.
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

			//	rewind the bar code object to this end record
            ( (Barcode) obj).rewind(this);
        }
		else {
			// No bar code is open here, so the parent label of whatever object is open, or
			// "{none}", is reported and the record is marked as an error.
			LOGGER.error( this.getContextVariable(MTrimmedWindow.class).hashCode(),
						this.getId(),
						this,
						Messages.getString("UNEXPECTED_STRUCTURED_FIELD_SEQUENCE"), //$NON-NLS-1$
						new String[] {
							( obj == null ? "{none}" : obj.getParent()
								.getLabel() ) } )  ;

            this.setMarker( Marker.ERROR );
		}

		return proceed;
	}
}
